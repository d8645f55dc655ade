package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.session2.MemberSession
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/get/mesh_game/role_on_system_room": the user's mesh game role in a system room: 1 player (on a mic), 0 watcher, -1 not in a system room. */
@Keep
class DranoLorModuleGetMeshGameRoleOnSystemRoomConsumer : AppRouter<Int>("", "/get/mesh_game/role_on_system_room") {
    override fun consume(call: Call<*>): Int {
        val room = DranoLorState.currentRoom?.takeIf { it.room_type == DranoLorRoom.ROOM_TYPE_SYSTEM } ?: return -1
        return if (room.checkMemberIsInMicArea(MemberSession.uid)) 1 else 0
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
