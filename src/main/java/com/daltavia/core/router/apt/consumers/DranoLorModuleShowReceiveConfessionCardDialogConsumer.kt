package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/receive/confession_card_dialog": shows the received confession card, the H5 page jump_url, in a web dialog. */
@Keep
class DranoLorModuleShowReceiveConfessionCardDialogConsumer : AppRouter<Unit>("", "/receive/confession_card_dialog") {
    override fun consume(call: Call<*>) {
        val url = call.getAppInfo().getString("jump_url")
        if (url.isNullOrBlank()) return
        Router.build("/show/web/dialog").withParam("url", url).navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
