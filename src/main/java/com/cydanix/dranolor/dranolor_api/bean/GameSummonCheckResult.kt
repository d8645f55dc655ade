/*
 * Result of a summon check, with summon id, game type, room id, token and join expiry. The numeric
 * fields default to 0, so a 0 value and an absent one look the same.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonCheckResult : BaseBean() {
    var summon_id: String? = null
    var game_type: Int = 0
    var room_id: Long = 0
    var token: String? = null
    var join_expires_at: Long = 0
    var server_time: Long = 0
}
