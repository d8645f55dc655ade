/*
 * Holds a member's fishing penalty: daily abort count and ban end time, all nullable.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingPenalty(
    val member_id: Long? = null,
    val day_abort_cnt: Int? = null,
    val ban_until_ms: Long? = null
)
