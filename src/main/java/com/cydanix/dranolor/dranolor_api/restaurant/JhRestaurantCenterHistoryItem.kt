/*
 * Records one finished order: the fish and its count, cook type, seasoning and its result, supreme
 * and rainbow counts, final amount and finish time. @Keep stops shrinking tools from renaming or
 * removing these snake_case fields.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantCenterHistoryItem : BaseBean() {
    var order_id: Long = 0L
    var fish_id: Int = 0
    var fish_name: String? = null
    var fish_icon: String? = null
    var fish_count: Int = 0
    var cook_type: Int = 0
    var cook_type_name: String? = null
    var result_badge: String? = null
    var final_amount: Long = 0L
    var seasoning_id: Int = 0
    var seasoning_name: String? = null
    var seasoning_result: Int = 0
    var supreme_count: Int = 0
    var rainbow_count: Int = 0
    var finished_at: Long = 0L
}
