package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/** A live-room event pushed over the room channel (enter, mic change, gifts, friend requests...). */
class DranoLorRoomMsg : BaseBean() {
    var room: DranoLorRoom? = null
    var member: DranoLorMember? = null
    var sender: DranoLorMember? = null
    var receiver: DranoLorMember? = null
    var unique_id: String? = null
    /** The CP pair of an official-announcement scene. */
    var pair_members: List<Member>? = null
    var fake_cp_pub_scene: FakeCpPubScene? = null
    private var is_friend: Boolean? = null

    fun is_friend(): Boolean = is_friend == true

    class FakeCpPubScene : BaseBean() {
        var gift_id: Int? = null
        var name: String? = null
    }
}
