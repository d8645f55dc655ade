/*
 * Holds the user's own restaurant figures: rank, today's revenue and orders, total orders, and
 * their order rank and member count within the family. All default to zero.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantCenterMe : BaseBean() {
    var rank: Int = 0
    var today_revenue: Long = 0
    var today_finished_orders: Long = 0
    var total_finished_orders: Long = 0L
    var family_order_rank: Int = 0
    var family_member_count: Int = 0
}
