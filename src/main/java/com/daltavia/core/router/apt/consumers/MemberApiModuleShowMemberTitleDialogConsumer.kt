/*
 * Hands the call's info to MemberRoutes.openMemberSelect. This class shows no dialog itself, reads
 * no parameter and returns nothing, so any dialog comes from that function.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/member/dialog/show_member_title_dialog"; the call's request is handed to MemberRoutes.openMemberSelect.
 */
@Keep
class MemberApiModuleShowMemberTitleDialogConsumer : AppRouter<Unit>("", "/member/dialog/show_member_title_dialog") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MemberRoutes.openMemberSelect(call.getAppInfo())
    }
}
