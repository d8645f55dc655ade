package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import publish.MomentPublishOpener
import routecall.Call
import router.AppRouter

/** Handles "/moment/publish/from_tab": opens the publish page as the moment tab's publish entry does. */
@Keep
class MomentApiModulePublishMomentFromTabConsumer : AppRouter<Unit>("", "/moment/publish/from_tab") {
    override fun consume(call: Call<*>) = MomentPublishOpener.instance.openPublish()

    override fun getPriority(): Int = Int.MAX_VALUE
}
