/*
 * Unlike the Unit consumers, this one returns a value: consume is a single expression over the
 * call's app info, with no private dispatch step.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.keepsake.KeepsakeModule
import com.daltavia.core.router.callback.RouterCallback
import router.AppRouter
import routecall.Call

/**
 * Handles "/send/keepsake/gift" and returns the RouterCallback<Boolean> from
 * KeepsakeModule.sendKeepsakeGift directly to the caller.
 */
@Keep
class KeepsakeModuleSendKeepsakeGiftConsumer : AppRouter<RouterCallback<Boolean>>("", "/send/keepsake/gift") {
    override fun consume(call: Call<*>): RouterCallback<Boolean> {
        return KeepsakeModule.sendKeepsakeGift(call.getAppInfo())
    }

    /**
     * Reports Int.MAX_VALUE, so no router can report a higher priority number.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
