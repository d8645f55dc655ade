package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.moment.router.FragmentRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/moment/fragment/comment": answers the fragment class (MomentCommentFragment) through FragmentRoutes.getCommentFragment,
 * for hosts that embed the moment page without naming its class. No caller in the app uses this path yet.
 */
@Keep
class MomentRouteGetCommentClassConsumer : AppRouter<Any>("", "/moment/fragment/comment") {
    override fun consume(call: Call<*>): Any {
        return FragmentRoutes.getCommentFragment(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
