/*
 * Answers a Boolean query with MainRouteHandler.changeMainTabGuard's result for the call's info.
 * The result is returned as is, with no default, caching or extra condition added here.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/check/big_dialog/showing" and returns MainRouteHandler.changeMainTabGuard's answer.
 */
@Keep
class MainModuleCheckShowBigDialogConsumer : AppRouter<Boolean>("", "/check/big_dialog/showing") {
    override fun consume(call: Call<*>): Boolean {
        return MainRouteHandler.changeMainTabGuard(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
