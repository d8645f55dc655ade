/*
 * Cast state with non-null defaults: zero for the bp values, an empty grade and done false.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingCastSnapshot(
    val bar_pos_bp: Int = 0,
    val grade: String = "",
    val bonus_bp: Int = 0,
    val done: Boolean = false,
)
