package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.eventbus.EventBus
import app.model.ConversationEvent
import routecall.Call
import router.AppRouter

/** Handles "/live/open/half_screen_chat": opens conversation_id in the room's half-screen chat, as a tap in its conversation list does. */
@Keep
class DranoLorModuleOpenHalfScreenChatConsumer : AppRouter<Unit>("", "/live/open/half_screen_chat") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        val conversationId = request.getString("conversation_id") ?: return
        EventBus.post(ConversationEvent(0, conversationId, request.getString("title"), request.getBoolean("need_sync")))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
