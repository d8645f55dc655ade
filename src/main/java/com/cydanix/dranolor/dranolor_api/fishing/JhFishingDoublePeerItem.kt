/*
 * One recent-peer entry with game, room, coin amounts and end time in ms; every field is nullable
 * and defaults to null.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingDoublePeerItem(
    val peer: JhFishingDoubleUser? = null,
    val game_id: String? = null,
    val fish_coin: Int? = null,
    val ended_at_ms: Long? = null,
    val room_id: Long? = null,
    val mining_coin: Long? = null,
)
