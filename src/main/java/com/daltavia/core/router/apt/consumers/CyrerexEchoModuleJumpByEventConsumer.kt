package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.live.LiveRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles the bare "/cyrerex/jump" route; the call's app info is handed to
 * LiveRouteHandler.reportGiftEvent.
 */
@Keep
class CyrerexEchoModuleJumpByEventConsumer : AppRouter<Unit>("", "/cyrerex/jump") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        LiveRouteHandler.reportGiftEvent(call.getAppInfo())
    }
}
