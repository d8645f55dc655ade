/*
 * Holds a family's restaurant figures: rank, today's revenue, order counts, and tycoon slot count,
 * cost and progress. Every number defaults to zero.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantCenterFamily : BaseBean() {
    var rank: Int = 0
    var today_revenue: Long = 0
    var today_finished_orders: Long = 0
    var total_finished_orders: Long = 0L
    var tycoon_slots: Int = 0
    var tycoon_slot_cost: Long = 0L
    var tycoon_progress: Long = 0L
}
