package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/in/live_room": whether the user is in a live room (shown or minimised). */
@Keep
class DranoLorModuleIsInLivingRoomConsumer : AppRouter<Boolean>("", "/in/live_room") {
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom != null

    override fun getPriority(): Int = Int.MAX_VALUE
}
