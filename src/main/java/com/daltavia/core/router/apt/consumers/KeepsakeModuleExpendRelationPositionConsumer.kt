/*
 * Answers "/relation/expend" by forwarding the call's app info through the private dispatch to
 * KeepsakeModule.routeRelationTarget; nothing comes back to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.keepsake.KeepsakeModule
import router.AppRouter
import routecall.Call

@Keep
class KeepsakeModuleExpendRelationPositionConsumer : AppRouter<Unit>("", "/relation/expend") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        KeepsakeModule.routeRelationTarget(call.getAppInfo())
    }
}
