package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/** A relation label shown on a family room card. */
class FamilyRelationTag : BaseBean() {
    var text: String? = null
}
