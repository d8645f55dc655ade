/*
 * Maps snake_case JSON keys onto camelCase properties through Gson's SerializedName, and Keep
 * stops shrinking from removing the class; every property has a default.
 */
package com.cydanix.feature.echo.echo_api.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

@Keep
data class JhFishingRecommendRoom(
    @SerializedName("room_id")
    val roomId: Int = 0,
    @SerializedName("show_type")
    val showType: Int = 0,
    @SerializedName("need_switch_request")
    val needSwitchRequest: Boolean = false,
    @SerializedName("room")
    val room: PublicRoomListData? = null
) : BaseBean()
