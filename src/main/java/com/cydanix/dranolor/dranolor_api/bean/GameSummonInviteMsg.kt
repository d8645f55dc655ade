/*
 * Invite message for a summon that nests a member and a room. It also carries the summon id,
 * expiry, server time, content text and come_from.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonInviteMsg : BaseBean() {
    var summon_id: String? = null
    var expire_at: Long = 0
    var server_time: Long = 0
    var member: GameSummonInviteMember? = null
    var room: GameSummonInviteRoom? = null
    var content: String? = null
    var come_from: String? = null
}
