package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/** One goods item of the family shop; cost is paid in the currency cost_type names (6 = family coins). */
class FamilyShopCommodityBean : BaseBean() {
    var id: Int = 0
    var name: String? = null
    var icon: String? = null
    var cost: Int = 0
    var cost_type: Int = 0
}
