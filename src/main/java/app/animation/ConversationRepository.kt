package app.animation

import app.kit.JsonUtils
import app.risk.ConversationRiskChecker
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.RiskHint
import conversation.ChatMessageRepository

/** The chat screen's own writes: blocking the partner, switching off a message's risk hint, a confirmed flagged send. */
class ConversationRepository {
    private val chat = ChatMessageRepository()

    /** Blocks user [userId]; the callback gets whether the server accepted. */
    fun blockUser(userId: String, memberId: String, callback: (Boolean) -> Unit) = chat.sendAction("block", userId, callback)

    /** Stores the risk hint of message [msgId] as switched off; a message without one is left as it is. */
    fun disableRiskHint(msgId: String) = AppDatabase.execute { db ->
        val msg = db.msgDao().getMessageById(msgId) ?: return@execute
        val hint = JsonUtils.fromJson(msg.content, RiskHint::class.java) ?: return@execute
        hint.enable = false
        msg.content = JsonUtils.toJson(hint)
        db.msgDao().insertMessage(msg)
    }

    fun confirmSensitive(conversationId: String?) = ConversationRiskChecker.confirm(conversationId)
}
