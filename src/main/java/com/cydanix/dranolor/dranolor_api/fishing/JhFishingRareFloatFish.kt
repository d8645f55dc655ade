/*
 * Names a fish and its silver value; both fields may be null.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingRareFloatFish(
    val name: String? = null,
    val silver: Int? = null
)
