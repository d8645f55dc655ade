/*
 * Forwards the call's info to MemberRoutes.openMemberCpGuard. Whether any dialog appears is
 * decided there, because this class reads no parameter and returns nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/show/remove/cp/time"; the call's request is handed to MemberRoutes.openMemberCpGuard.
 */
@Keep
class MemberApiModuleCheckShowCanRemoveCpTimeDialogConsumer : AppRouter<Unit>("", "/show/remove/cp/time") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.openMemberCpGuard(call.getAppInfo())
    }
}
