package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.session2.MemberSession
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/check/self/can_start_mesh_game": whether the user may start a mesh game now: no game is playing and the user owns or manages the current room. */
@Keep
class DranoLorModuleCheckSelfCanStartMeshGameConsumer : AppRouter<Boolean>("", "/check/self/can_start_mesh_game") {
    override fun consume(call: Call<*>): Boolean {
        val room = DranoLorState.currentRoom ?: return false
        if (room.isPlayingGame()) return false
        return room.getMemberById(MemberSession.uid)?.isRoomOwnerOrManager == true
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
