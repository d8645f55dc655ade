/*
 * Holds red packet limit flags, which start as null, and numeric reward fields, which start at 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class RedPacketBean : BaseBean() {
    var reward_daily_limit: Boolean? = null
    var reward_limit: Boolean? = null
    var reward_live_mins: Int? = 0
    var reward_money: Long? = 0
    var daily_reward_progress: Long? = 0
}
