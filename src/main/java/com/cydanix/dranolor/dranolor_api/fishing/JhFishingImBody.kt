/*
 * Holds one fishing message body as an immutable value with a default for every property, so it
 * can be built from no arguments and fields left unset stay zero, empty or null.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingImBody(
    val event: String? = null,
    val next_rare: Boolean? = null,
    val ver: Long = 0L,
    val room_id: Long = 0L,
    val game_id: String = "",
    val phase_deadline_ms: Long = 0L,
    val round_no: Int = 0,
    val triggered_ms: Long = 0L,
    val end_deadline_ms: Long? = null,
    val reeler_id: Long = 0L,
    val caster_id: Long = 0L,
    val reeler: JhFishingSeatMember? = null,
    val caster: JhFishingSeatMember? = null,
    val payload: JhFishingImPayload = JhFishingImPayload(),
)
