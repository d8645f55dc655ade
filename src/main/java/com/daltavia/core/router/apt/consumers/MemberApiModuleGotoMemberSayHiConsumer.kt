/*
 * The say-hi route calls MemberRoutes.pushRecall with the call's info. No parameter is read or
 * checked here, and consume returns nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/member/say_hi"; the call's request is handed to MemberRoutes.pushRecall.
 */
@Keep
class MemberApiModuleGotoMemberSayHiConsumer : AppRouter<Unit>("", "/member/say_hi") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.pushRecall(call.getAppInfo())
    }
}
