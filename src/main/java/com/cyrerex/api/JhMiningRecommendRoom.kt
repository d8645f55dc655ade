/*
 * Holds one recommended room as parsed from JSON, pairing room_id with an optional room object.
 */
package com.cyrerex.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.daltavia.core.common.bean.BaseBean

@Keep
data class JhMiningRecommendRoom(
    @SerializedName("room_id") val roomId: Int = 0,
    @SerializedName("room") val room: PublicRoomListData? = null
) : BaseBean()
