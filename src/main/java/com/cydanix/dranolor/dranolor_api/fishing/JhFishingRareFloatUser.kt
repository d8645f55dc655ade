/*
 * Holds a user's id, nickname and avatar; each field may be null.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingRareFloatUser(
    val id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null
)
