package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

/**
 * 钓鱼玩法状态快照
 */
@Keep
data class JhFishingGameSnapshot(
    val game_id: String = "",
    val started_at_ms: Long = 0L,
    val end_deadline_ms: Long = 0L,
    val ticket_cost: Int = 0,
    val status: String = "",
    val abort_member_id: Long = 0L
)
