package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routecall.Call
import router.AppRouter

/** Handles "/is/joining/room": whether a room join request is still waiting for the server. */
@Keep
class DranoLorModuleIsJoiningConsumer : AppRouter<Boolean>("", "/is/joining/room") {
    override fun consume(call: Call<*>): Boolean = DranoLorModule.isJoining()

    override fun getPriority(): Int = Int.MAX_VALUE
}
