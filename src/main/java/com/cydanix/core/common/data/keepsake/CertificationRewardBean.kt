package com.cydanix.core.common.data.keepsake

import com.daltavia.core.common.bean.BaseBean

/** One reward shown after a relation certification: icon, title and a short line under it. */
class CertificationRewardBean : BaseBean() {
    var icon: String? = null
    var name: String? = null
    var sub_name: String? = null
}
