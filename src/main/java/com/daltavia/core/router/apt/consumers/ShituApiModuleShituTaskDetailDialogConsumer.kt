/*
 * consume sends each "/shitu/task/detail/dialog" call to the private dispatch. That passes only
 * call.getAppInfo() to ShituRouteHandler.showShituTaskDetail, and Unit is returned.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.member.shitu.ShituRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/shitu/task/detail/dialog"; the call's request is handed to ShituRouteHandler.showShituTaskDetail.
 */
@Keep
class ShituApiModuleShituTaskDetailDialogConsumer : AppRouter<Unit>("", "/shitu/task/detail/dialog") {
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
        ShituRouteHandler.showShituTaskDetail(call.getAppInfo())
    }
}
