/*
 * Weekly fish-coin counts for the reeler and caster roles, both defaulting to zero.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingBadgeSnapshot(
    val week_fish_coin_reeler: Int = 0,
    val week_fish_coin_caster: Int = 0,
)
