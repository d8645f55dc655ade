/*
 * Gson model of the device task reply: a data payload plus return code and message.
 */
package com.telnolio.playlink.logger

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GetDeviceTaskResponse(
    @SerializedName("data")
    val data: DataWrapper?,

    @SerializedName("ret_code")
    val retCode: Int = 0,

    @SerializedName("ret_msg")
    val retMsg: String = ""
)
