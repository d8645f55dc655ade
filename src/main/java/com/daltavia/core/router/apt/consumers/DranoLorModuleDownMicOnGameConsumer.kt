/*
 * Takes the user off their mic seat when a room game asks. It does nothing outside a room or when
 * the user holds no seat.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.session2.MemberSession
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/live/down/mic_on_game": leaves the user's mic seat when the room game asks it. */
@Keep
class DranoLorModuleDownMicOnGameConsumer : AppRouter<Unit>("", "/live/down/mic_on_game") {
    override fun consume(call: Call<*>) {
        val room = DranoLorState.currentRoom ?: return
        if (!room.checkMemberIsInMicArea(MemberSession.uid)) return
        // The last argument is null, so this consumer does nothing with the request's outcome.
        DranoLorMicRepository().exitMic(room.id, MemberSession.uid, null)
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
