/*
 * Answers "/open/dialog/cp/space" by handing the call's app info, via the private dispatch, to
 * KeepsakeModule.openIntimateSpaceH5; the route's result type is Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.keepsake.KeepsakeModule
import router.AppRouter
import routecall.Call

@Keep
class KeepsakeModuleOpenDialogCpSpaceConsumer : AppRouter<Unit>("", "/open/dialog/cp/space") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        KeepsakeModule.openIntimateSpaceH5(call.getAppInfo())
    }
}
