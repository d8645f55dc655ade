package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/wedding/only": whether the gift panel shows wedding gifts only, i.e. the room is a wedding hall. */
@Keep
class DranoLorModuleIsWeddingOnlyConsumer : AppRouter<Boolean>("", "/wedding/only") {
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom?.isWeddingHall() == true

    override fun getPriority(): Int = Int.MAX_VALUE
}
