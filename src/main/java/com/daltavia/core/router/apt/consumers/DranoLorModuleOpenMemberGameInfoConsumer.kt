package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/open/member/gameinfo_dialog": opens the profile of target_id, tapped in a game lobby (game_type). */
@Keep
class DranoLorModuleOpenMemberGameInfoConsumer : AppRouter<Unit>("", "/open/member/gameinfo_dialog") {
    override fun consume(call: Call<*>) {
        val targetId = call.getAppInfo().getString("target_id")
        if (targetId.isNullOrBlank()) return
        Router.build("/member/info").withParam("id", targetId).withParam("source", "game_lobby").navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
