package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.live.LiveRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/cyrerex/family/task/sign_dialog" by handing the call's app info to
 * LiveRouteHandler.showAutoSign, with no result.
 */
@Keep
class CyrerexEchoModuleShowFamilyTaskSignDialogConsumer : AppRouter<Unit>("", "/cyrerex/family/task/sign_dialog") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        LiveRouteHandler.showAutoSign(call.getAppInfo())
    }
}
