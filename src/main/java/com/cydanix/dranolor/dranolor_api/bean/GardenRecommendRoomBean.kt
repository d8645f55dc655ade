package com.cydanix.dranolor.dranolor_api.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * 花园推荐房间数据
 *
 * @property id 房间标识符
 * @property mode 房间类型
 */
data class GardenRecommendRoomBean(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("mode") val mode: Int = 0
) : BaseBean()
