/*
 * consume passes call.getAppInfo() straight to PublishModule.checkNeedShowAddCloseGuide, with no
 * private dispatch step, and returns Unit to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import publish.PublishModule
import router.AppRouter
import routecall.Call

/**
 * Handles "/publish/check/add_close_guide"; the call's request is handed to PublishModule.checkNeedShowAddCloseGuide.
 */
@Keep
class PublishModuleCheckNeedShowAddCloseGuideConsumer : AppRouter<Unit>("", "/publish/check/add_close_guide") {
    override fun consume(call: Call<*>) {
        PublishModule.checkNeedShowAddCloseGuide(call.getAppInfo())
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer can rank higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
