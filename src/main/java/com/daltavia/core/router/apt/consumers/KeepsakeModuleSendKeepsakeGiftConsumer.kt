package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.keepsake.KeepsakeModule
import presenter.AuthPresenter
import router.AppRouter
import routecall.Call

/**
 * Handles "/send/keepsake/gift" and returns the AuthPresenter<Boolean> from
 * KeepsakeModule.sendKeepsakeGift directly to the caller.
 */
@Keep
class KeepsakeModuleSendKeepsakeGiftConsumer : AppRouter<AuthPresenter<Boolean>>("", "/send/keepsake/gift") {
    override fun consume(call: Call<*>): AuthPresenter<Boolean> {
        return KeepsakeModule.sendKeepsakeGift(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
