/*
 * Hands the call's info unchanged to MemberRoutes.followMember. Any parameters and any result are
 * handled there, since this class neither reads parameters nor returns a value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/member/follow"; the call's request is handed to MemberRoutes.followMember.
 */
@Keep
class MemberApiModuleFollowConsumer : AppRouter<Unit>("", "/member/follow") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.followMember(call.getAppInfo())
    }
}
