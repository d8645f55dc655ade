/*
 * consume sends each "/pay/buy_rose_dialog" call through the private dispatch. It passes only
 * call.getAppInfo() to PayApiModule.showBuyRoseDialog, and the route returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import pay.module.PayApiModule
import router.AppRouter
import routecall.Call

/**
 * Handles "/pay/buy_rose_dialog"; the call's request is handed to PayApiModule.showBuyRoseDialog.
 */
@Keep
class PayApiModuleShowBuyRoseDialogConsumer : AppRouter<Unit>("", "/pay/buy_rose_dialog") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer can rank higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        PayApiModule.showBuyRoseDialog(call.getAppInfo())
    }
}
