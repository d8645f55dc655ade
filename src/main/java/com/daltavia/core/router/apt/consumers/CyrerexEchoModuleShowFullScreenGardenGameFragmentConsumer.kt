package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.live.LiveRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/cyrerex/garden/game", passing only the call's app info to
 * LiveRouteHandler.openGardenFullScreenGame, and returns Unit.
 */
@Keep
class CyrerexEchoModuleShowFullScreenGardenGameFragmentConsumer : AppRouter<Unit>("", "/cyrerex/garden/game") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        LiveRouteHandler.openGardenFullScreenGame(call.getAppInfo())
    }
}
