/*
 * Response to starting a summon, with summon id, state, invite, join and cooldown times, and
 * server time. The times default to 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonStartResult : BaseBean() {
    var summon_id: String? = null
    var state: String? = null
    var invite_expires_at: Long = 0
    var join_expires_at: Long = 0
    var cooldown_end_at: Long = 0
    var server_time: Long = 0
}
