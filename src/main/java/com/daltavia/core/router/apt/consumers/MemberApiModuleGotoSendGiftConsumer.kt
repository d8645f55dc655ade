/*
 * Gives the call's info to MemberRoutes.sendGiftRoute unchanged. Parameters, if there are any, are
 * read there and not here, and no value comes back from consume.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/moment/send_gift"; the call's request is handed to MemberRoutes.sendGiftRoute.
 */
@Keep
class MemberApiModuleGotoSendGiftConsumer : AppRouter<Unit>("", "/moment/send_gift") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.sendGiftRoute(call.getAppInfo())
    }
}
