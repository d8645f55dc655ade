/*
 * consume forwards each "/chat/send_miss_you" call to the private dispatch. It hands only
 * call.getAppInfo() to MsgApiRoutes.sendMissYouWithDialog, and the route returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.msg.msg_api.MsgApiRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/chat/send_miss_you"; the call's request is handed to MsgApiRoutes.sendMissYouWithDialog.
 */
@Keep
class MsgApiModuleSendMissYouWithDialogConsumer : AppRouter<Unit>("", "/chat/send_miss_you") {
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
        MsgApiRoutes.sendMissYouWithDialog(call.getAppInfo())
    }
}
