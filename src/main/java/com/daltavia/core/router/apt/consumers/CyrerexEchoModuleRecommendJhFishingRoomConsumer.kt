package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.live.LiveRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/cyrerex/fishing/recommend"; declared as AppRouter<Unit>, so consume gives the caller no
 * value back.
 */
@Keep
class CyrerexEchoModuleRecommendJhFishingRoomConsumer : AppRouter<Unit>("", "/cyrerex/fishing/recommend") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        LiveRouteHandler.requestFishingRecommendRoom(call.getAppInfo())
    }
}
