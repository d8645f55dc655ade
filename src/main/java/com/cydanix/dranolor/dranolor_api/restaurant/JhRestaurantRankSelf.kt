/*
 * Holds rank, score, order progress versus order_threshold, a qualified flag and reward estimate,
 * defaulting to zero or false.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep

import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantRankSelf : BaseBean() {
    var rank: Int = 0
    var score: Long = 0L
    var order_count: Int = 0
    var order_threshold: Int = 0
    var qualified: Boolean = false
    var order_remain: Int = 0
    var reward_estimate: Long = 0L
}
