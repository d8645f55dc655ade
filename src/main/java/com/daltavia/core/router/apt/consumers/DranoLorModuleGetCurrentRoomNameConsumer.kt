package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/get/room_name": the title line of the current room, or null outside a room. */
@Keep
class DranoLorModuleGetCurrentRoomNameConsumer : AppRouter<String?>("", "/get/room_name") {
    override fun consume(call: Call<*>): String? = DranoLorState.currentRoom?.let { it.title_theme ?: it.title_slogan }

    override fun getPriority(): Int = Int.MAX_VALUE
}
