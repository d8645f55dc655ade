/*
 * Forwards the call's info to MemberRoutes.openMemberInfoOrGift. Any branching on that info
 * happens there, because this class adds no check and returns nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/member/moment_operation"; the call's request is handed to MemberRoutes.openMemberInfoOrGift.
 */
@Keep
class MemberApiModuleGotoMomentOperationConsumer : AppRouter<Unit>("", "/member/moment_operation") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.openMemberInfoOrGift(call.getAppInfo())
    }
}
