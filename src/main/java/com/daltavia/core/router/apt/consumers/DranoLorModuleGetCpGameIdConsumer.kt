package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/get/cp_game/id": the id of the game the current room plays (0 for none). */
@Keep
class DranoLorModuleGetCpGameIdConsumer : AppRouter<Long>("", "/get/cp_game/id") {
    override fun consume(call: Call<*>): Long = DranoLorState.currentRoom?.ext?.sud_info?.sud_game_id ?: 0L

    override fun getPriority(): Int = Int.MAX_VALUE
}
