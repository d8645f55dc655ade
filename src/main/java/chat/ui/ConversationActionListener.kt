package chat.ui

import com.cydanix.msg.msg_common.msg.bean.ConversationBean

/**
 * Each callback gets the list position together with the affected conversation.
 */
interface ConversationActionListener {
    fun onConversationDelete(position: Int, conversation: ConversationBean?)
    fun onConversationPin(position: Int, conversation: ConversationBean?)
    fun onConversationMute(position: Int, conversation: ConversationBean?)

    /** A tap on a row: opens the conversation (the chat page finds no conversation from the partner's id alone). */
    fun onConversationClick(conversation: ConversationBean) {
        router.Router.build("/msg/conversation_detail")
            .withParam("conversation_id", conversation.id)
            .withParam("target_id", conversation.user_id.ifEmpty { conversation.user?.id.orEmpty() })
            .withParam("from_page", "conversation_list")
            .navigate()
    }
}
