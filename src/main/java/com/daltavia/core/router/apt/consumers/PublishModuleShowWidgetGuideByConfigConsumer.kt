/*
 * consume passes call.getAppInfo() straight to PublishModule.showWidgetGuideByConfig, without a
 * private dispatch step, and returns Unit to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import publish.PublishModule
import router.AppRouter
import routecall.Call

/**
 * Handles "/publish/show/widget_guide"; the call's request is handed to PublishModule.showWidgetGuideByConfig.
 */
@Keep
class PublishModuleShowWidgetGuideByConfigConsumer : AppRouter<Unit>("", "/publish/show/widget_guide") {
    override fun consume(call: Call<*>) {
        PublishModule.showWidgetGuideByConfig(call.getAppInfo())
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer ranks higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
