/*
 * Carries a family shop result: a coin count and a nullable commodity list.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyShopResultBean : BaseBean() {

    var coin: Int = 0
    var list: List<FamilyShopCommodityBean>? = null
}
