/*
 * Gson model for the object that holds the task list under the tasks key.
 */
package com.telnolio.playlink.logger

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DataWrapper (
    @SerializedName("tasks")
    val tasks: List<LogTaskInfo>,
)
