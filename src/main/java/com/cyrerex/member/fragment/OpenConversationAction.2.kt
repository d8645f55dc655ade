package com.cyrerex.member.fragment

import router.Router
import app.util.isNullString

object OpenConversationAction : (String?) -> Unit {
    fun openConversation(conversationId: String?) {
        // Opens the conversation route only when the id passes the isNullString check.
        if (!conversationId.isNullString()) {
            Router.build("/msg/conversation_detail").withParam("conversation_id", conversationId).navigate()
        }
    }

    override fun invoke(conversationId: String?) {
        openConversation(conversationId)
    }
}
