/*
 * Holds a fish's id, name, icon, rarity, coin and silver; every field defaults to zero or empty.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingFishSnapshot(
    val id: Long = 0L,
    val name: String = "",
    val icon: String = "",
    val rarity: String = "",
    val coin: Int = 0,
    val silver: Int = 0
)
