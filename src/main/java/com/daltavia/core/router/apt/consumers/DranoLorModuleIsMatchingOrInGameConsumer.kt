package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/in/game": whether the current room is matching a game or playing one. */
@Keep
class DranoLorModuleIsMatchingOrInGameConsumer : AppRouter<Boolean>("", "/in/game") {
    override fun consume(call: Call<*>): Boolean {
        val room = DranoLorState.currentRoom ?: return false
        return room.isPlayingGame() || room.show_type == DranoLorRoom.SHOW_TYPE_GAME_MATCHING
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
