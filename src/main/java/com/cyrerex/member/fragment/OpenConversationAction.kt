/*
 * Callback that routes to the conversation detail screen, passing the given id as conversation_id.
 */
package com.cyrerex.member.fragment

import router.Router
import app.util.isNullString

object OpenConversationAction : (String?) -> Unit {
    
    private fun openConversation(conversationId: String?) {
        // Ids for which isNullString is true cause no navigation and no feedback.
        if (!isNullString(conversationId)) {
            Router.build("/msg/conversation_detail")
                .withParam("conversation_id", conversationId)
                .navigate()
        }
    }
    
    override fun invoke(conversationId: String?) {
        openConversation(conversationId)
    }
}
