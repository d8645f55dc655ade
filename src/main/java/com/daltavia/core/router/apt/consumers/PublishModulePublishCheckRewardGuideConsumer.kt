/*
 * consume returns the RewardGuideCallback that PublishModule.publishCheckRewardGuide builds from
 * call.getAppInfo(), unchanged. The caller gets that object back, not Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import publish.PublishModule
import rewardguide.RewardGuideCallback
import router.AppRouter
import routecall.Call

/**
 * Handles "/publish/check/reward_guide" and returns PublishModule.publishCheckRewardGuide's answer.
 */
@Keep
class PublishModulePublishCheckRewardGuideConsumer : AppRouter<RewardGuideCallback>("", "/publish/check/reward_guide") {
    override fun consume(call: Call<*>): RewardGuideCallback {
        return PublishModule.publishCheckRewardGuide(call.getAppInfo())
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer ranks higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
