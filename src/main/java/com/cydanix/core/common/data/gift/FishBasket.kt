package com.cydanix.core.common.data.gift

import com.daltavia.core.common.bean.BaseBean

/** The fish basket shown in the crystal gift open dialog. */
class FishBasket : BaseBean() {
    var total_fish_count: Long = 0
    var remaining_chances: Int = 0
    var items: List<FishBasketItem>? = null
}
