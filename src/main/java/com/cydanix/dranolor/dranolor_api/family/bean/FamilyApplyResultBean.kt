/*
 * Carries a family id and an integer state, both null until they are assigned.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyApplyResultBean : BaseBean() {
    var family_id:String? = null
    var state: Int? = null
}
