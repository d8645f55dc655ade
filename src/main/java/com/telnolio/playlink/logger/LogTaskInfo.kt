/*
 * Gson model of one device log task, with its ids, five Long timing fields, an integer status and
 * its log URLs.
 */
package com.telnolio.playlink.logger

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LogTaskInfo(

    @SerializedName("task_id")
    val taskId: Int = 0,

    @SerializedName("device_id")
    val deviceId: String = "",

    @SerializedName("start_time")
    val startTime: Long = 0,

    @SerializedName("end_time")
    val endTime: Long = 0,

    @SerializedName("submit_time")
    val submitTime: Long = 0,

    @SerializedName("expire_time")
    val expireTime: Long = 0,

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("log_urls")
    val logUrls: List<String>? = null
)
