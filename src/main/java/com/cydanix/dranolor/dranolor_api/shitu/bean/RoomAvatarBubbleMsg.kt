/*
 * Gson-mapped bean for a room message whose payload is an avatar bubble aimed at one member. Its
 * nested RoomRef holds the room id as a string and is reused by the other message beans.
 */
package com.cydanix.dranolor.dranolor_api.shitu.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

@Keep
class RoomAvatarBubbleMsg : BaseBean() {

    @SerializedName("msgType")
    var msgType: String? = null

    @SerializedName("avatar_bubble")
    var avatar_bubble: AvatarBubble? = null

    var room: RoomRef? = null

    @Keep
    class AvatarBubble : BaseBean() {
        var target_member_id: Long = 0
        var type: Int = 0
        var duration_sec: Int = 0
        var graduate_reward_score: Int = 0
    }

    @Keep
    class RoomRef : BaseBean() {
        @SerializedName("id")
        var id: String? = null
    }
}
