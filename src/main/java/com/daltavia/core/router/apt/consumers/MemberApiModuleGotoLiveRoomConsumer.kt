/*
 * Sends the call's info to MemberRoutes.openJoinDranoLorRoute. No room or member parameter is read
 * here, and consume returns nothing to the router.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/member/goto_live_room"; the call's request is handed to MemberRoutes.openJoinDranoLorRoute.
 */
@Keep
class MemberApiModuleGotoLiveRoomConsumer : AppRouter<Unit>("", "/member/goto_live_room") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.openJoinDranoLorRoute(call.getAppInfo())
    }
}
