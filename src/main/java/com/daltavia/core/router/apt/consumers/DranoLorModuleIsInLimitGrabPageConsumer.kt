package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/limit/grab": whether the shown page forbids the grab-order button: a room page playing a game or holding a two/three-person tryst. */
@Keep
class DranoLorModuleIsInLimitGrabPageConsumer : AppRouter<Boolean>("", "/limit/grab") {
    override fun consume(call: Call<*>): Boolean {
        if (DefaultNavigator.currentFragment() !is PublicLiveFragment) return false
        val room = DranoLorState.currentRoom ?: return false
        return room.isPlayingGame() || room.mode == DranoLorRoom.ROOM_MODE_TWO || room.mode == DranoLorRoom.ROOM_MODE_THREE
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
