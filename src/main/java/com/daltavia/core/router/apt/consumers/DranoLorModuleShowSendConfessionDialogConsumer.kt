package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/send/confession_card_dialog": shows the send-confession H5 page jump_url in a web dialog. */
@Keep
class DranoLorModuleShowSendConfessionDialogConsumer : AppRouter<Unit>("", "/send/confession_card_dialog") {
    override fun consume(call: Call<*>) {
        val url = call.getAppInfo().getString("jump_url")
        if (url.isNullOrBlank()) return
        Router.build("/show/web/dialog").withParam("url", url).navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
