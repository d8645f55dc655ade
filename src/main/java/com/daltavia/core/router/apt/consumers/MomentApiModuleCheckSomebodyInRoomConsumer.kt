package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/moment/somebody/in/room": whether the member "target_id" is in the current room. */
@Keep
class MomentApiModuleCheckSomebodyInRoomConsumer : AppRouter<Boolean>("", "/moment/somebody/in/room") {
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom?.getMemberById(call.getAppInfo().getString("target_id")) != null

    override fun getPriority(): Int = Int.MAX_VALUE
}
