/*
 * consume routes each "/pay/create" call through the private dispatch to PayModule.payCreate. Only
 * call.getAppInfo() is passed, and Unit is returned.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import pay.module.PayModule
import router.AppRouter
import routecall.Call

/**
 * Handles "/pay/create"; the call's request is handed to PayModule.payCreate.
 */
@Keep
class PayModulePayCreateConsumer : AppRouter<Unit>("", "/pay/create") {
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
        PayModule.payCreate(call.getAppInfo())
    }
}
