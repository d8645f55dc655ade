package chat.ui

import com.cydanix.msg.msg_common.msg.bean.ConversationBean

/**
 * Each callback gets the list position together with the affected conversation.
 */
interface ConversationActionListener {
    fun onConversationDelete(position: Int, conversation: ConversationBean?)
    fun onConversationPin(position: Int, conversation: ConversationBean?)
    fun onConversationMute(position: Int, conversation: ConversationBean?)
}
