/*
 * Forwards each "/chat/check/love_notice" call to MsgApiRoutes.checkHasLoveNotice through the
 * private dispatch. Only call.getAppInfo() is passed on, and the route returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.msg.msg_api.MsgApiRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/chat/check/love_notice"; the call's request is handed to MsgApiRoutes.checkHasLoveNotice.
 */
@Keep
class MsgApiModuleCheckHasLoveNoticeConsumer : AppRouter<Unit>("", "/chat/check/love_notice") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer can rank higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MsgApiRoutes.checkHasLoveNotice(call.getAppInfo())
    }
}
