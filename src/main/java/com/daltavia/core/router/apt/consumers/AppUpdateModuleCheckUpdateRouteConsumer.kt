/*
 * Forwards "/app/update/check" to AppUpdateModule.checkUpdateRoute with the call's app info;
 * nothing is returned, so callers get Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.update.AppUpdateModule
import router.AppRouter
import routecall.Call

/**
 * Handles "/app/update/check"; the call's request is handed to AppUpdateModule.checkUpdateRoute.
 */
@Keep
class AppUpdateModuleCheckUpdateRouteConsumer : AppRouter<Unit>("", "/app/update/check") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * consume does no work of its own; this is where the app info goes to the update module.
     */
    private fun dispatch(call: Call<*>) {
        AppUpdateModule.checkUpdateRoute(call.getAppInfo())
    }
}
