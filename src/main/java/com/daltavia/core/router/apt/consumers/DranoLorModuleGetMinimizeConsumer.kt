package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/friend/live/minimize": whether the user is in a room whose page is closed, i.e. the room is minimised. */
@Keep
class DranoLorModuleGetMinimizeConsumer : AppRouter<Boolean>("", "/friend/live/minimize") {
    override fun consume(call: Call<*>): Boolean {
        return DranoLorState.currentRoom != null && DefaultNavigator.currentFragment() !is PublicLiveFragment &&
            !DefaultNavigator.isInBackStack(DefaultNavigator.getFragmentManager(), PublicLiveFragment::class.java)
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
