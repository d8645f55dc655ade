/*
 * One fish kind in the basket: its name, icon and quantity.
 */
package com.cydanix.core.common.data.gift

import com.daltavia.core.common.bean.BaseBean

class FishBasketItem : BaseBean() {
    var fish_id: Int = 0
    var name: String? = null
    var icon: String? = null
    var quantity: Int = 0
}
