/*
 * Answers "/check/self/is_room_owner" with whether checkIsOwner accepts the session uid for the
 * current room. Outside a room the ?. chain yields null, and == true maps that to false.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.session2.MemberSession
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/check/self/is_room_owner": whether the user owns the current room. */
@Keep
class DranoLorModuleCheckSelfIsRoomOwnerConsumer : AppRouter<Boolean>("", "/check/self/is_room_owner") {
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true

    override fun getPriority(): Int = Int.MAX_VALUE
}
