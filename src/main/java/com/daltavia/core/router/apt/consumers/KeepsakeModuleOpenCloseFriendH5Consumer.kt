/*
 * Answers "/open/webview/close_friend" by passing the call's app info, through the private
 * dispatch, to KeepsakeModule.openCloseFriendH5; the consumer returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.keepsake.KeepsakeModule
import router.AppRouter
import routecall.Call

@Keep
class KeepsakeModuleOpenCloseFriendH5Consumer : AppRouter<Unit>("", "/open/webview/close_friend") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        KeepsakeModule.openCloseFriendH5(call.getAppInfo())
    }
}
