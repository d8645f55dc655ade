/*
 * Holds a max and a left value, both defaulting to zero.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingHpSnapshot(
    val max: Int = 0,
    val left: Int = 0
)
