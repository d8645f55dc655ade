/*
 * Forwards "/moment/daily_task/dialog" to "/cyrerex/family/task/sign_dialog" without parameters,
 * so nothing the call carries is passed on.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/moment/daily_task/dialog": shows the daily task sign-in dialog. */
@Keep
class MomentApiModuleShowDailyTaskDialogConsumer : AppRouter<Unit>("", "/moment/daily_task/dialog") {
    override fun consume(call: Call<*>) {
        Router.build("/cyrerex/family/task/sign_dialog").navigate()
    }

    /**
     * This is the highest possible Int value.
     */
    override fun getPriority(): Int = Int.MAX_VALUE
}
