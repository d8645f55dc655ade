/*
 * consume forwards each "/become/captain/dialog" call to the private dispatch. It passes only
 * call.getAppInfo() to ShituRouteHandler.showBecomeCaptainDialog, and nothing is returned.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.member.shitu.ShituRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/become/captain/dialog"; the call's request is handed to ShituRouteHandler.showBecomeCaptainDialog.
 */
@Keep
class ShituApiModuleBecomeCaptainDialogConsumer : AppRouter<Unit>("", "/become/captain/dialog") {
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
        ShituRouteHandler.showBecomeCaptainDialog(call.getAppInfo())
    }
}
