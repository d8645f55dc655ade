package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.moment.router.FragmentRoutes
import router.AppRouter
import routecall.Call

/**
 * Handles "/moment/fragment/member": answers the fragment class (MemberDetailFragment) through FragmentRoutes.getMemberDetailFragment,
 * for hosts that embed the moment page without naming its class. No caller in the app uses this path yet.
 */
@Keep
class MomentRouteGetMemberClassConsumer : AppRouter<Any>("", "/moment/fragment/member") {
    override fun consume(call: Call<*>): Any {
        return FragmentRoutes.getMemberDetailFragment(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
