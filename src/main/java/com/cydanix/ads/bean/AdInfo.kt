/*
 * Holds one ad entry that Gson maps from JSON keys. It also turns the comma-separated room_mode
 * text into integer room modes.
 */
package com.cydanix.ads.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

data class AdInfo(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("avatar_url")
    var picUrl: String? = null,
    @SerializedName("jump_url")
    var routePath: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("content")
    var content: String? = null,
    /**
     * 排除的房间模式，逗号分隔
     */
    @SerializedName("room_mode")
    var room_mode: String? = null,
    var picRes: Int? = null
) : BaseBean() {
    /**
     * This is recomputed on every read. Tokens that fail to parse are dropped, so "1, 2,x,3" gives
     * [1, 3], because " 2" keeps its space.
     */
    val exclude_room_modes: List<Int>
        get() {
            val room_mode = this.room_mode
            if (room_mode != null) {
                val list = ArrayList<Int>()
                room_mode.split(",").forEach {
                    it.toIntOrNull()?.let { list_it ->
                        list.add(list_it)
                    }
                }
                return list
            }
            // A null room_mode lands here. An empty string instead splits into one unparsable
            // token and also yields an empty list.
            return emptyList()
        }
}
