/*
 * Routes the call's info to MemberRoutes.openMemberDetail, a different function from the
 * openMemberInfo that "/member/info" uses. Nothing here reads or checks a parameter.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/member/third_info"; the call's request is handed to MemberRoutes.openMemberDetail.
 */
@Keep
class MemberApiModuleGotoThirdMemberInfoConsumer : AppRouter<Unit>("", "/member/third_info") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.openMemberDetail(call.getAppInfo())
    }
}
