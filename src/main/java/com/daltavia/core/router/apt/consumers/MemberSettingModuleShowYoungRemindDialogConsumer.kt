/*
 * Forwards the call's info to WebViewRouteHandler.openTeenRemindDialog. Whether and when the
 * reminder appears is decided there, because this class has no condition of its own and returns
 * nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.res.ids.WebViewRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/show/young/remind/dialog"; the call's request is handed to WebViewRouteHandler.openTeenRemindDialog.
 */
@Keep
class MemberSettingModuleShowYoungRemindDialogConsumer : AppRouter<Unit>("", "/show/young/remind/dialog") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        WebViewRouteHandler.openTeenRemindDialog(call.getAppInfo())
    }
}
