package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.dranolor.debug.FishRareFloatDebugTrigger
import routecall.Call
import router.AppRouter

/** Handles "/debug/jh_fishing_rare_float": test page: shows the fishing room's rare-fish float with the sample message. */
@Keep
class DranoLorModuleDebugJhFishingRareFloatConsumer : AppRouter<Unit>("", "/debug/jh_fishing_rare_float") {
    override fun consume(call: Call<*>) {
        FishRareFloatDebugTrigger.trigger()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
