/*
 * consume passes each "/chat/integral/show_rule" call to the private dispatch. It gives only
 * call.getAppInfo() to MsgApiRoutes.showIntegralRuleDialog, and the route returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.msg.msg_api.MsgApiRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/chat/integral/show_rule"; the call's request is handed to MsgApiRoutes.showIntegralRuleDialog.
 */
@Keep
class MsgApiModuleShowIntegralRuleDialogConsumer : AppRouter<Unit>("", "/chat/integral/show_rule") {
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
        MsgApiRoutes.showIntegralRuleDialog(call.getAppInfo())
    }
}
