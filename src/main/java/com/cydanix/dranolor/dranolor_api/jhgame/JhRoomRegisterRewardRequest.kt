/*
 * Request payload with a single integer show type, kept intact under code shrinking.
 */
package com.cydanix.dranolor.dranolor_api.jhgame

import androidx.annotation.Keep

@Keep
data class JhRoomRegisterRewardRequest(val show_type: Int)
