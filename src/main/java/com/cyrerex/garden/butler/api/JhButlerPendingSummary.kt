/*
 * Gson-mapped butler pending summary with snake_case JSON keys bound to camelCase fields; every
 * constructor parameter has a default, so a no-argument constructor exists.
 */
package com.cyrerex.garden.butler.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

@Keep
data class JhButlerPendingSummary(
    @SerializedName("host_times")
    var hostTimes: Int = 0,
    @SerializedName("flowers")
    var flowers: List<Flower>? = null,
    @SerializedName("exp_base")
    var expBase: Int = 0,
    @SerializedName("exp_bonus")
    var expBonus: Int = 0,
) : BaseBean() {

    @Keep
    data class Flower(
        @SerializedName("flower_id")
        var flowerId: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("icon_url")
        var iconUrl: String = "",
        @SerializedName("count")
        var count: Int = 0
    ) : BaseBean()
}
