/*
 * Answers whether the member given as "target_id" owns the current room. The id is read as a
 * string and passed to checkIsOwner.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/check/someone/is_room_owner": whether the member "target_id" owns the current room. */
@Keep
class DranoLorModuleCheckSomeoneIsRoomOwnerConsumer : AppRouter<Boolean>("", "/check/someone/is_room_owner") {
    /**
     * With no room the chain yields null, and == true makes that false.
     */
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom?.checkIsOwner(call.getAppInfo().getString("target_id")) == true

    override fun getPriority(): Int = Int.MAX_VALUE
}
