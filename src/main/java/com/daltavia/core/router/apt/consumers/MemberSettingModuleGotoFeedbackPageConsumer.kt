/*
 * Passes the call's info to WebViewRouteHandler.openWebViewRoute. No url is built or checked here,
 * so the page that opens depends on that handler alone.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.res.ids.WebViewRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/setting/feedback/page"; the call's request is handed to WebViewRouteHandler.openWebViewRoute.
 */
@Keep
class MemberSettingModuleGotoFeedbackPageConsumer : AppRouter<Unit>("", "/setting/feedback/page") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        WebViewRouteHandler.openWebViewRoute(call.getAppInfo())
    }
}
