/*
 * Holds a red packet reward result: a code and error text plus limit flags and money amounts, with
 * the numbers defaulting to 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class RedPacketRewardBean : BaseBean() {
    var reward_daily_limit: Boolean? = null
    var code: Int? = 0
    var reward_limit: Boolean? = null
    var reward_money: Long? = 0
    var add_money_per_round: Long? = 0
    var error: String? = null
    var daily_reward_progress: Long? = 0
}
