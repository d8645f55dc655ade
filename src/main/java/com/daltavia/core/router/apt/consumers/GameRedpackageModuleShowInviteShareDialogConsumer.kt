/*
 * Answers "/game/package/invite_share" by handing the call's app info, via the private dispatch,
 * to GameRedPackageModule.showInviteShareDialog; the consumer returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.res.echo.GameRedPackageModule
import router.AppRouter
import routecall.Call

@Keep
class GameRedpackageModuleShowInviteShareDialogConsumer : AppRouter<Unit>("", "/game/package/invite_share") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        GameRedPackageModule.showInviteShareDialog(call.getAppInfo())
    }
}
