/*
 * Wraps an optional fishing message body, which stays null when built without arguments.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingImEnvelope(
    val jh_fishing: JhFishingImBody? = null,
)
