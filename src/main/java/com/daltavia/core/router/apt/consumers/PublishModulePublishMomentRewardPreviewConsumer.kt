/*
 * consume calls PublishModule.publishMomentRewardPreview directly with call.getAppInfo(), with no
 * dispatch helper, and returns Unit to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import publish.PublishModule
import router.AppRouter
import routecall.Call

/**
 * Handles "/publish/moment/reward_preview"; the call's request is handed to PublishModule.publishMomentRewardPreview.
 */
@Keep
class PublishModulePublishMomentRewardPreviewConsumer : AppRouter<Unit>("", "/publish/moment/reward_preview") {
    override fun consume(call: Call<*>) {
        PublishModule.publishMomentRewardPreview(call.getAppInfo())
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer can rank higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
