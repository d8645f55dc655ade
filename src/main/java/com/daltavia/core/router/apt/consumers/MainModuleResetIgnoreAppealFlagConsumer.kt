/*
 * No flag is read or written in this class itself. The work belongs to
 * MainRouteHandler.dismissBanMask, which gets the call's info unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/reset/ignore/appeal"; the call's request is handed to MainRouteHandler.dismissBanMask.
 */
@Keep
class MainModuleResetIgnoreAppealFlagConsumer : AppRouter<Unit>("", "/reset/ignore/appeal") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MainRouteHandler.dismissBanMask(call.getAppInfo())
    }
}
