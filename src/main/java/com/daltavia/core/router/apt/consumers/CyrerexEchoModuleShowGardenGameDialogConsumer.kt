package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.live.LiveRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/cyrerex/garden/dialog" by sending the call's app info to
 * LiveRouteHandler.openGardenDialog and returns nothing.
 */
@Keep
class CyrerexEchoModuleShowGardenGameDialogConsumer : AppRouter<Unit>("", "/cyrerex/garden/dialog") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        LiveRouteHandler.openGardenDialog(call.getAppInfo())
    }
}
