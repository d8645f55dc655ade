/*
 * Passes the call's info to MainRouteHandler.addApmTag unchanged. No tag name or value is read or
 * validated here.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/hs_apm/add_tag"; the call's request is handed to MainRouteHandler.addApmTag.
 */
@Keep
class MainModuleAddApmTagConsumer : AppRouter<Unit>("", "/hs_apm/add_tag") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Only consume calls this, and it returns nothing to the caller.
     */
    private fun dispatch(call: Call<*>) {
        MainRouteHandler.addApmTag(call.getAppInfo())
    }
}
