/*
 * Abort outcome record; every field is nullable and defaults to null when absent.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingAbortResult(
    val phase: String? = null,
    val day_abort_cnt: Int? = null,
    val ban_until_ms: Long? = null,
)
