/*
 * Wraps the recent peer list; items is null, not empty, when absent.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingDoubleRecentPeers(
    val items: List<JhFishingDoublePeerItem>? = null,
)
