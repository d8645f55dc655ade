package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/is/current/jh_garden/tab" and returns MainRouteHandler.showBanAppealPopupGuard's answer.
 */
@Keep
class MainModuleIsCurrentJhGardenTabConsumer : AppRouter<Boolean>("", "/is/current/jh_garden/tab") {
    override fun consume(call: Call<*>): Boolean {
        return MainRouteHandler.showBanAppealPopupGuard(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
