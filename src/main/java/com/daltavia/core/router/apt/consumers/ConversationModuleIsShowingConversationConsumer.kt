/*
 * Answers "/is/showing/conversation" by passing the call's app info to
 * ConversationGiftState.isConversationRoute and returning that Boolean as is.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import conversation.ConversationGiftState
import router.AppRouter
import routecall.Call

/**
 * Handles "/is/showing/conversation" and returns ConversationGiftState.isConversationRoute's answer.
 */
@Keep
class ConversationModuleIsShowingConversationConsumer : AppRouter<Boolean>("", "/is/showing/conversation") {
    override fun consume(call: Call<*>): Boolean {
        return ConversationGiftState.isConversationRoute(call.getAppInfo())
    }

    /**
     * Priority is Int.MAX_VALUE, the largest value an Int holds.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
