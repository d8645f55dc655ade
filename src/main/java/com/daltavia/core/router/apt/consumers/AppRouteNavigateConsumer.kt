/*
 * Routes "/app/navigate" to AppRoute.navigate with the call's app info and hands back its Boolean
 * answer unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dispatch.AppRoute
import router.AppRouter
import routecall.Call

/**
 * Handles "/app/navigate" and returns AppRoute.navigate's answer.
 */
@Keep
class AppRouteNavigateConsumer : AppRouter<Boolean>("", "/app/navigate") {
    override fun consume(call: Call<*>): Boolean {
        return AppRoute.navigate(call.getAppInfo())
    }

    /**
     * Priority is Int.MAX_VALUE, the largest Int.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
