package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/live/join/mic_in_game": takes mic seat mic_num (or the first empty, unlocked one) so the user can play the room game. */
@Keep
class DranoLorModuleJoinMicInGameConsumer : AppRouter<Unit>("", "/live/join/mic_in_game") {
    override fun consume(call: Call<*>) {
        val room = DranoLorState.currentRoom ?: return
        val micNum = call.getAppInfo().getInt("mic_num", -1).takeIf { it >= 0 }
            ?: room.mic_areas?.firstOrNull { it.uid.isNullOrBlank() && it.state != 2 }?.mic_num ?: return
        DranoLorMicRepository().applyMicNum(room.id, micNum, null, null)
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
