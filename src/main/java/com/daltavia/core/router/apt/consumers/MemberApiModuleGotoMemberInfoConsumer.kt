/*
 * Forwards the call's info to MemberRoutes.openMemberInfo. This class reads no member id and keeps
 * no state, so each call stands on its own.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/member/info"; the call's request is handed to MemberRoutes.openMemberInfo.
 */
@Keep
class MemberApiModuleGotoMemberInfoConsumer : AppRouter<Unit>("", "/member/info") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.openMemberInfo(call.getAppInfo())
    }
}
