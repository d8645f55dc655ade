/*
 * Carries one fishing-room state snapshot: its participants, the current phase with its deadline
 * and token, readiness flags, ticket and coin counts, and nested game, round and badge snapshots.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

/**
 * Every field has a default, so a snapshot can be built with no arguments: phase "idle", numbers
 * zero, flags false.
 */
@Keep
data class JhFishingRoomSnapshot(
    val ver: Long = 0,
    val room_id: Long = 0,
    val updated_at_ms: Long = 0,
    val show_type: Int = 0,
    val host_id: Long = 0,
    val reeler_id: Long = 0,
    val caster_id: Long = 0,
    val host_absent: Boolean = false,
    val phase: String = "idle",
    val next_rare: Boolean = false,
    val phase_deadline_ms: Long = 0,
    val phase_token: String = "",
    val reeler_ready: Boolean = false,
    val caster_ready: Boolean = false,
    val self_ticket_count: Int = 0,
    val current_fish_coin: Int = 0,
    val game: JhFishingGameSnapshot = JhFishingGameSnapshot(),
    val round: JhFishingRoundSnapshot = JhFishingRoundSnapshot(),
    val badge: JhFishingBadgeSnapshot = JhFishingBadgeSnapshot(),
)
