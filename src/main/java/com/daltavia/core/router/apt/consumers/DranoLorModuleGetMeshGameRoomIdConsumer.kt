package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/get/mesh_game/room_id": the game-side room id of the mesh game the current room plays, or null. */
@Keep
class DranoLorModuleGetMeshGameRoomIdConsumer : AppRouter<String?>("", "/get/mesh_game/room_id") {
    override fun consume(call: Call<*>): String? = DranoLorState.currentRoom?.takeIf { it.isPlayingMeshGame() }?.ext?.sud_info?.room_id

    override fun getPriority(): Int = Int.MAX_VALUE
}
