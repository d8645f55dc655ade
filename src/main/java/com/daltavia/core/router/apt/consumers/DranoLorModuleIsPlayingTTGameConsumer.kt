package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/get/room_info/play_ttgame": whether the current room is playing a TT (activity) game. */
@Keep
class DranoLorModuleIsPlayingTTGameConsumer : AppRouter<Boolean>("", "/get/room_info/play_ttgame") {
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom?.isPlayingTTGame() == true

    override fun getPriority(): Int = Int.MAX_VALUE
}
