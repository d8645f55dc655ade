/*
 * Delegates to MemberRoutes.openChatRoute with the call's info. No target is checked here, so a
 * missing one is left to that function to handle.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/member/goto_chat"; the call's request is handed to MemberRoutes.openChatRoute.
 */
@Keep
class MemberApiModuleGotoChatConsumer : AppRouter<Unit>("", "/member/goto_chat") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.openChatRoute(call.getAppInfo())
    }
}
