package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.moment.router.FragmentRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/moment/fragment/recommend": answers the fragment class (RecommendMomentFragment) through FragmentRoutes.getRecommendFragment,
 * for hosts that embed the moment page without naming its class. No caller in the app uses this path yet.
 */
@Keep
class MomentRouteGetRecommendClassConsumer : AppRouter<Any>("", "/moment/fragment/recommend") {
    override fun consume(call: Call<*>): Any {
        return FragmentRoutes.getRecommendFragment(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
