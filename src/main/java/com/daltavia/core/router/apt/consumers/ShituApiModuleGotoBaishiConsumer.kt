/*
 * consume passes each "/shitu/baishi" call to the private dispatch. It hands only
 * call.getAppInfo() to ShituRouteHandler.showBaishiFragment and returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.member.shitu.ShituRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/shitu/baishi"; the call's request is handed to ShituRouteHandler.showBaishiFragment.
 */
@Keep
class ShituApiModuleGotoBaishiConsumer : AppRouter<Unit>("", "/shitu/baishi") {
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
        ShituRouteHandler.showBaishiFragment(call.getAppInfo())
    }
}
