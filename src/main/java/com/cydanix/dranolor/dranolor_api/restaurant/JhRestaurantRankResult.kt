/*
 * Bundles ranking rows, a JhRestaurantRankSelf record and a day label.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep

import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantRankResult : BaseBean() {
    var list: List<JhRestaurantRankItem>? = null
    var self: JhRestaurantRankSelf? = null
    /**
     * These flat fields are separate from self and default to zero.
     */
    var my_rank: Int = 0
    var my_score: Long = 0L
    var my_reward_estimate: Long = 0L
    var day: String? = null
}
