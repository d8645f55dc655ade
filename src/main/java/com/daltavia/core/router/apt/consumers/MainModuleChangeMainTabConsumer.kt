/*
 * Relays a tab-switch request to MainRouteHandler without inspecting it. Which tab is chosen, and
 * what happens on a bad value, is decided there.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/main/main_tab"; the call's request is handed to MainRouteHandler.changeMainTab.
 */
@Keep
class MainModuleChangeMainTabConsumer : AppRouter<Unit>("", "/main/main_tab") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MainRouteHandler.changeMainTab(call.getAppInfo())
    }
}
