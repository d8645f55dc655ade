/*
 * Describes one order with its id, nested fish, cook type, expected amount, and estimated and
 * remaining seconds. fish stays null unless it is set.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantCenterMyOrder : BaseBean() {
    var order_id: Long = 0L
    var fish: JhRestaurantCenterFish? = null
    var cook_type: Int = 0
    var cook_type_name: String? = null
    var expect_amount: Long = 0
    var estimate_seconds: Int = 0
    var remain_seconds: Int = 0
}
