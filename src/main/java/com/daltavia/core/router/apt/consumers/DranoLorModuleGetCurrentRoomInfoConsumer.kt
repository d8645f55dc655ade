package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/get/room_info": the room the user is in, or null. */
@Keep
class DranoLorModuleGetCurrentRoomInfoConsumer : AppRouter<DranoLorRoom?>("", "/get/room_info") {
    override fun consume(call: Call<*>): DranoLorRoom? = DranoLorState.currentRoom

    override fun getPriority(): Int = Int.MAX_VALUE
}
