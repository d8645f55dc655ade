package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/get/room_id": the id of the room the user is in, or null outside a room. */
@Keep
class DranoLorModuleGetCurrentRoomIdConsumer : AppRouter<Int?>("", "/get/room_id") {
    override fun consume(call: Call<*>): Int? = DranoLorState.currentRoom?.id?.toIntOrNull()

    override fun getPriority(): Int = Int.MAX_VALUE
}
