/*
 * consume calls PublishModule.checkHasCloseFriend directly with call.getAppInfo(), with no
 * dispatch step, and returns Unit to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import publish.PublishModule
import router.AppRouter
import routecall.Call

/**
 * Handles "/publish/check/has_close_friend"; the call's request is handed to PublishModule.checkHasCloseFriend.
 */
@Keep
class PublishModuleCheckHasCloseFriendConsumer : AppRouter<Unit>("", "/publish/check/has_close_friend") {
    override fun consume(call: Call<*>) {
        PublishModule.checkHasCloseFriend(call.getAppInfo())
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer ranks higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
