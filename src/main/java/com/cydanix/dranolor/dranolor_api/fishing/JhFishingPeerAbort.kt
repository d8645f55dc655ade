/*
 * Carries the fields of a fishing peer-abort message; every field is nullable and defaults to
 * null, so any may be absent.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingPeerAbort(
    val abort_member_id: Long? = null,
    val reason: String? = null,
    val stay_coin_gained: Int? = null,
    val quit_coin_reversed: Int? = null,
    val fish_coin_reeler: Int? = null,
    val fish_coin_caster: Int? = null,
    val day_abort_cnt: Int? = null,
    val ban_until_ms: Long? = null
)
