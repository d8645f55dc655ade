/*
 * Binds one route to one live-room action: consume only delegates to the private dispatch, which
 * makes the single LiveRouteHandler call.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.live.LiveRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/cyrerex/jump/enter_room_on_mic"; only the call's app info reaches
 * LiveRouteHandler.openLiveRoomAutoMic, nothing else.
 */
@Keep
class CyrerexEchoModuleEnterRoomOnMicConsumer : AppRouter<Unit>("", "/cyrerex/jump/enter_room_on_mic") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    /**
     * Reports the largest possible Int as the priority, so no other router can report a higher
     * value.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        LiveRouteHandler.openLiveRoomAutoMic(call.getAppInfo())
    }
}
