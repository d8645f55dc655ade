package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import routecall.Call
import router.AppRouter

/** Handles "/showing/live_room": whether the live room page is the page on top. */
@Keep
class DranoLorModuleIsShowingLivingRoomPageConsumer : AppRouter<Boolean>("", "/showing/live_room") {
    override fun consume(call: Call<*>): Boolean = DefaultNavigator.currentFragment() is PublicLiveFragment

    override fun getPriority(): Int = Int.MAX_VALUE
}
