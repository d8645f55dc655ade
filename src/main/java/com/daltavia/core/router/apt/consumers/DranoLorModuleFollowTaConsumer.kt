/*
 * Follows the member given as target_id by calling MemberRoutes.applyFollow with the fixed second
 * argument "1". The id is passed as read, without a blank check.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.layout.MemberRoutes
import routecall.Call
import router.AppRouter

/** Handles "/live/follow_ta": follows member target_id from the room. */
@Keep
class DranoLorModuleFollowTaConsumer : AppRouter<Unit>("", "/live/follow_ta") {
    override fun consume(call: Call<*>) {
        MemberRoutes.applyFollow(call.getAppInfo().getString("target_id"), "1")
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
