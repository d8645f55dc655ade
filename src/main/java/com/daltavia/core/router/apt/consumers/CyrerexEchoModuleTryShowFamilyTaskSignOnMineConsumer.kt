package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.live.LiveRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/cyrerex/family/task/sign_mine_auto"; only the call's app info reaches
 * LiveRouteHandler.showSignPanel, and nothing is returned.
 */
@Keep
class CyrerexEchoModuleTryShowFamilyTaskSignOnMineConsumer : AppRouter<Unit>("", "/cyrerex/family/task/sign_mine_auto") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        LiveRouteHandler.showSignPanel(call.getAppInfo())
    }
}
