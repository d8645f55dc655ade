package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.session2.MemberSession
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/open/dialog/cp/space/native": the native CP space, the cat-feeding dialog of member_id (the user when absent) and target_id. */
@Keep
class DranoLorModuleShowNativeCpSpaceDialogConsumer : AppRouter<Unit>("", "/open/dialog/cp/space/native") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        val targetId = request.getString("target_id")
        if (targetId.isNullOrBlank()) return
        Router.build("/open/dialog/cp/cat").withParam("target_id", request.getString("member_id") ?: MemberSession.getUid())
            .withParam("peer_id", targetId).navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
