/*
 * Returns the Int that MainRouteHandler gives for the call's info straight through. This class
 * keeps no state and adds no bounds check on the index.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/main/current_tab_index" and returns MainRouteHandler.getCurrentTabIndex's answer.
 */
@Keep
class MainModuleGetCurrentTabIndexConsumer : AppRouter<Int>("", "/main/current_tab_index") {
    override fun consume(call: Call<*>): Int {
        return MainRouteHandler.getCurrentTabIndex(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
