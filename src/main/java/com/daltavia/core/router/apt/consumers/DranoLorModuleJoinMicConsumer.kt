package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import livemic.MicJoinApi
import routecall.Call
import router.AppRouter

/** Handles "/live/join/mic": a request that takes the first free (empty, unlocked) mic seat of the current room (1 seated, 2 failed, 3 no free seat). */
@Keep
class DranoLorModuleJoinMicConsumer : AppRouter<MicJoinApi>("", "/live/join/mic") {
    override fun consume(call: Call<*>): MicJoinApi {
        return object : MicJoinApi {
            override fun requestJoin(callback: (Int) -> Unit) {
                val room = DranoLorState.currentRoom ?: return callback(2)
                val micNum = room.mic_areas?.firstOrNull { it.uid.isNullOrBlank() && it.state != 2 }?.mic_num ?: return callback(3)
                DranoLorMicRepository().applyMicNum(room.id, micNum, { success, _ -> callback(if (success) 1 else 2) }, null)
            }
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
