/*
 * Forwards the call to MainRouteHandler.showBanAppealPopup. Nothing here opens a page directly,
 * and no parameter is read.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/main/feedback_page/ignore_appeal"; the call's request is handed to MainRouteHandler.showBanAppealPopup.
 */
@Keep
class MainModuleGotoFeedbackPageIgnoreAppealConsumer : AppRouter<Unit>("", "/main/feedback_page/ignore_appeal") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Returns nothing. Whatever the popup does with the call's info happens inside
     * MainRouteHandler.
     */
    private fun dispatch(call: Call<*>) {
        MainRouteHandler.showBanAppealPopup(call.getAppInfo())
    }
}
