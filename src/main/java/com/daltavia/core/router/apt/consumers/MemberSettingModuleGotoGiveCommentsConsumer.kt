/*
 * Passes the call's info to WebViewRouteHandler.openSourceRoute. This class reads no parameter,
 * keeps no state and returns nothing to the router.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.res.ids.WebViewRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/goto/give/comments"; the call's request is handed to WebViewRouteHandler.openSourceRoute.
 */
@Keep
class MemberSettingModuleGotoGiveCommentsConsumer : AppRouter<Unit>("", "/goto/give/comments") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        WebViewRouteHandler.openSourceRoute(call.getAppInfo())
    }
}
