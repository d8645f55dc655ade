/*
 * consume forwards each "/pay/pay_with_method" call to the private dispatch. That passes only
 * call.getAppInfo() to PayApiModule.payWithMethod and returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import pay.module.PayApiModule
import router.AppRouter
import routecall.Call

/**
 * Handles "/pay/pay_with_method"; the call's request is handed to PayApiModule.payWithMethod.
 */
@Keep
class PayApiModulePayWithMethodConsumer : AppRouter<Unit>("", "/pay/pay_with_method") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer ranks higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        PayApiModule.payWithMethod(call.getAppInfo())
    }
}
