package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import routecall.Call
import router.AppRouter

/** Handles "/in/live_page": whether the live room page is open (on top or under other pages). */
@Keep
class DranoLorModuleIsInLivingPageConsumer : AppRouter<Boolean>("", "/in/live_page") {
    override fun consume(call: Call<*>): Boolean {
        return DefaultNavigator.currentFragment() is PublicLiveFragment ||
            DefaultNavigator.isInBackStack(DefaultNavigator.getFragmentManager(), PublicLiveFragment::class.java)
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
