package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/moment/goto/phone_auth": publishing needs a verified member, so this starts the verification flow. */
@Keep
class MomentApiModuleGotoPhoneAuthenticationConsumer : AppRouter<Unit>("", "/moment/goto/phone_auth") {
    override fun consume(call: Call<*>) {
        Router.build("/auth/start").navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
