/*
 * Switch-request message data in which every field is nullable and defaults to null.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingSwitchRequestMsg(
    val room_id: Long? = null,
    val host_id: Long? = null,
    val text: String? = null,
    val from: JhFishingDoubleUser? = null
)
