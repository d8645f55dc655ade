/*
 * Describes one round: its number, its fish, hp and cast snapshots, the rod bonus and the last
 * result.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

/**
 * With no arguments, this gives round 0 with default nested snapshots and an empty last result.
 */
@Keep
data class JhFishingRoundSnapshot(
    val no: Int = 0,
    val fish: JhFishingFishSnapshot = JhFishingFishSnapshot(),
    val hp: JhFishingHpSnapshot = JhFishingHpSnapshot(),
    val cast: JhFishingCastSnapshot = JhFishingCastSnapshot(),
    val rod_bonus_bp: Int = 0,
    val last_result: String = "",
)
