/*
 * Answers "/game/package/goto_invite" by passing the call's app info to
 * GameRedPackageModule.openWithdrawPage through the private dispatch; the route yields Unit, so
 * callers get no value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.res.echo.GameRedPackageModule
import router.AppRouter
import routecall.Call

@Keep
class GameRedpackageModuleGotoInviteConsumer : AppRouter<Unit>("", "/game/package/goto_invite") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        GameRedPackageModule.openWithdrawPage(call.getAppInfo())
    }
}
