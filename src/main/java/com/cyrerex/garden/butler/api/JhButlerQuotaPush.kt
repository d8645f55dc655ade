/*
 * Gson-mapped push message with a message type and a times count, defaulting to an empty string
 * and zero.
 */
package com.cyrerex.garden.butler.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

@Keep
data class JhButlerQuotaPush(
    @SerializedName("msgType")
    var msgType: String = "",
    @SerializedName("times")
    var times: Int = 0,
) : BaseBean()
