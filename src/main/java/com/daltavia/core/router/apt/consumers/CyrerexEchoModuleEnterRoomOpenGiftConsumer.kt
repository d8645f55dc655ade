/*
 * Binds one route to the gift panel: consume hands off to the private dispatch, and the consumer
 * itself yields only Unit to its caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.live.LiveRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/cyrerex/jump/enter_room_open_gift" by passing only the call's app info to
 * LiveRouteHandler.openGiftPanel.
 */
@Keep
class CyrerexEchoModuleEnterRoomOpenGiftConsumer : AppRouter<Unit>("", "/cyrerex/jump/enter_room_open_gift") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    /**
     * Returns Int.MAX_VALUE, the highest priority value any router can report.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        LiveRouteHandler.openGiftPanel(call.getAppInfo())
    }
}
