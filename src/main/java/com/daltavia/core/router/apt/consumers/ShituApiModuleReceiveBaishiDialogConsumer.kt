/*
 * consume forwards each "/apply/be/your/student" call to the private dispatch. It passes only
 * call.getAppInfo() to ShituRouteHandler.routeApplyBeYourStudent, and nothing is returned.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.member.shitu.ShituRouteHandler
import router.AppRouter
import routecall.Call

/**
 * Handles "/apply/be/your/student"; the call's request is handed to ShituRouteHandler.routeApplyBeYourStudent.
 */
@Keep
class ShituApiModuleReceiveBaishiDialogConsumer : AppRouter<Unit>("", "/apply/be/your/student") {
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
        ShituRouteHandler.routeApplyBeYourStudent(call.getAppInfo())
    }
}
