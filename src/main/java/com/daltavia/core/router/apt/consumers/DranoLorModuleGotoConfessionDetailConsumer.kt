package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/dranolor/league/goto_confession_detail": a confession card's link opens the page of the member it names (target). */
@Keep
class DranoLorModuleGotoConfessionDetailConsumer : AppRouter<Unit>("", "/dranolor/league/goto_confession_detail") {
    override fun consume(call: Call<*>) {
        val target = call.getAppInfo().getString("target")
        if (target.isNullOrBlank()) return
        Router.build("/member/info").withParam("id", target).withParam("source", "confession_card").navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
