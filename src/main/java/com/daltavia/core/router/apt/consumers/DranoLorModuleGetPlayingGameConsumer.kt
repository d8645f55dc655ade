package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/get/dranolor/is_playing_game": whether the current room is playing a game. */
@Keep
class DranoLorModuleGetPlayingGameConsumer : AppRouter<Boolean>("", "/get/dranolor/is_playing_game") {
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom?.isPlayingGame() == true

    override fun getPriority(): Int = Int.MAX_VALUE
}
