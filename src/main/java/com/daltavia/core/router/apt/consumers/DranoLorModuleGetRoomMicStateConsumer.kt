package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.session2.MemberSession
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/live/mic/state": the user's mic state in the current room: 1 a seat is free to take, 2 no seat can be had (no room, mic locked), 3 every seat is taken or locked, 4 already seated. */
@Keep
class DranoLorModuleGetRoomMicStateConsumer : AppRouter<Int>("", "/live/mic/state") {
    override fun consume(call: Call<*>): Int {
        val room = DranoLorState.currentRoom ?: return 2
        if (room.checkMemberIsInMicArea(MemberSession.uid)) return 4
        if (DranoLorState.micLocked) return 2
        return if (room.mic_areas?.any { it.uid.isNullOrBlank() && it.state != 2 } == true) 1 else 3
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
