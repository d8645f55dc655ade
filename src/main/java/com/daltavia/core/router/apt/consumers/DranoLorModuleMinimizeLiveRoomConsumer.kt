package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.dranolor.LiveAudioStateHolder
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/friend/live/minimize_room": leaves the shown room page while staying in the room, whose audio keeps playing. */
@Keep
class DranoLorModuleMinimizeLiveRoomConsumer : AppRouter<Unit>("", "/friend/live/minimize_room") {
    override fun consume(call: Call<*>) {
        if (DefaultNavigator.currentFragment() !is PublicLiveFragment || DranoLorState.currentRoom == null) return
        LiveAudioStateHolder.setPlaying(true)
        DefaultNavigator.navigateUp()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
