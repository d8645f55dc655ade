package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/in/gameroom": whether the current room is a game room. */
@Keep
class DranoLorModuleIsInGameRoomConsumer : AppRouter<Boolean>("", "/in/gameroom") {
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom?.isGameRoom() == true

    override fun getPriority(): Int = Int.MAX_VALUE
}
