package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.session2.MemberSession
import routecall.Call
import router.AppRouter

/** Handles "/check/self/has_bind_relation": whether the user has a bound CP (with target_id when given). */
@Keep
class DranoLorModuleCheckSelfHasBindRelationConsumer : AppRouter<Boolean>("", "/check/self/has_bind_relation") {
    override fun consume(call: Call<*>): Boolean {
        val cpId = MemberSession.member.cp?.member?.id ?: return false
        val targetId = call.getAppInfo().getString("target_id")
        return targetId.isNullOrBlank() || targetId == cpId
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
