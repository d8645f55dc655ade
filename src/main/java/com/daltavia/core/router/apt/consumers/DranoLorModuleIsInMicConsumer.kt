package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/live/check/in/mic": whether the member "member_id" holds a mic seat in the current room. */
@Keep
class DranoLorModuleIsInMicConsumer : AppRouter<Boolean>("", "/live/check/in/mic") {
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom?.checkMemberIsInMicArea(call.getAppInfo().getString("member_id")) == true

    override fun getPriority(): Int = Int.MAX_VALUE
}
