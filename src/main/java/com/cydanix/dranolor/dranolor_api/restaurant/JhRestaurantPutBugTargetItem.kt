/*
 * Describes one member that can be targeted: member and order ids, nickname, avatar, current
 * amount, estimated reward, and can_put, which defaults to false.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantPutBugTargetItem : BaseBean() {
    var member_id: Long = 0L
    var order_id: Long = 0L
    var nickname: String? = null
    var avatar: String? = null
    var current_amount: Long = 0L
    var estimate_reward: Long = 0L
    var can_put: Boolean = false
}
