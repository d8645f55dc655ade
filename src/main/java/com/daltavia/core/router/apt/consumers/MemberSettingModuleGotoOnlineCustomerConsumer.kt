/*
 * The call goes to WebViewRouteHandler.openAppealRoute with the call's info unchanged. Nothing is
 * read, checked or returned here, and all the handling lives in that function.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.res.ids.WebViewRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/goto/online/customer"; the call's request is handed to WebViewRouteHandler.openAppealRoute.
 */
@Keep
class MemberSettingModuleGotoOnlineCustomerConsumer : AppRouter<Unit>("", "/goto/online/customer") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        WebViewRouteHandler.openAppealRoute(call.getAppInfo())
    }
}
