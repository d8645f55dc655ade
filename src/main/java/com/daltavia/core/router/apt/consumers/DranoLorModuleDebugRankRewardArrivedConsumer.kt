/*
 * A test route that plays a rank-reward-arrived message through RankRewardDebugHelper for the
 * activity_type read from the call.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.dranolor.debug.RankRewardDebugHelper
import routecall.Call
import router.AppRouter

/** Handles "/debug/rank_reward_arrived": test page: plays a rank-reward-arrived message of activity_type (1..5). */
@Keep
class DranoLorModuleDebugRankRewardArrivedConsumer : AppRouter<Unit>("", "/debug/rank_reward_arrived") {
    override fun consume(call: Call<*>) {
        // activity_type is read as a Long, and a call without it uses 2.
        RankRewardDebugHelper.triggerRankReward(call.getAppInfo().getLong("activity_type", 2L))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
