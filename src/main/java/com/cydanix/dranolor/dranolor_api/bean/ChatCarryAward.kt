/*
 * Carry award quota for one member, with a derived progress value and a flag for when the quota is
 * used up.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class ChatCarryAward : BaseBean() {
    var member_id: String? = null
    var anchor_receive_today = 0
    var target_user_total = 0
    /**
     * target_user_cost is the used part of target_user_total. With a total of 10 and a cost of 4,
     * progress is 0.6. A total of 0 gives progress 0 and sets isUseOut to true.
     */
    var target_user_cost = 0

    /**
     * 进度
     */
    val progress: Float
        get() = if (target_user_total != 0) (target_user_total - target_user_cost).toFloat().div(target_user_total) else 0f

    var rule_text: String? = null

    /**
     * 名额是否用完
     */
    val isUseOut: Boolean
        get() = target_user_cost >= target_user_total
}
