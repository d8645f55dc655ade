package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.dranolor.debug.WealthLevelPush
import routecall.Call
import router.AppRouter

/** Handles "/debug/wealth_lv_up": test page: plays a wealth-level-up push, with the default rights config when none is set. */
@Keep
class DranoLorModuleDebugWealthLvUpPushConsumer : AppRouter<Unit>("", "/debug/wealth_lv_up") {
    override fun consume(call: Call<*>) {
        WealthLevelPush.ensureRightsConfig()
        WealthLevelPush.trigger()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
