/*
 * consume hands every "/cp_house/enter" call to the private dispatch. That passes only
 * call.getAppInfo() to MsgApiRoutes.enterCpHouse, and nothing is returned.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.msg.msg_api.MsgApiRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/cp_house/enter"; the call's request is handed to MsgApiRoutes.enterCpHouse.
 */
@Keep
class MsgApiModuleEnterCpHouseConsumer : AppRouter<Unit>("", "/cp_house/enter") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer ranks higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        MsgApiRoutes.enterCpHouse(call.getAppInfo())
    }
}
