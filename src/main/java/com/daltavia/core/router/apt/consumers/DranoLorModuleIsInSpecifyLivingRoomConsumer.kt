/*
 * Answers a route query by comparing the call's room_id with the id of the room DranoLorState
 * holds.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/in/specify_live_room": whether the user is in the room "room_id". */
@Keep
class DranoLorModuleIsInSpecifyLivingRoomConsumer : AppRouter<Boolean>("", "/in/specify_live_room") {
    override fun consume(call: Call<*>): Boolean {
        val roomId = call.getAppInfo().getString("room_id") ?: return false
        // No current room gives a null id, which never equals roomId, so the answer is false.
        return DranoLorState.currentRoom?.id == roomId
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
