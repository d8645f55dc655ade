package app.animation

import app.kit.JsonUtils
import app.risk.ConversationRiskChecker
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.RiskHint
import conversation.ChatMessageRepository

/** The chat screen's own writes: blocking and unblocking the partner, switching off a message's risk hint, a confirmed flagged send. */
class ConversationRepository {
    private val chat = ChatMessageRepository()

    /** Blocks user [userId]; the callback gets whether the server accepted. */
    fun blockUser(userId: String, memberId: String, callback: (Boolean) -> Unit) = chat.sendAction("block", userId, callback)

    /** Unblocks user [userId]; the callback gets false once the server accepted. */
    fun unblockUser(userId: String, callback: (Boolean) -> Unit) = chat.sendAction("cancel", userId, callback)

    /** Stores the risk hint of message [msgId] as switched off; a message without one is left as it is. */
    fun disableRiskHint(msgId: String) = AppDatabase.execute { db ->
        val msg = db.msgDao().getMessageById(msgId) ?: return@execute
        val hint = JsonUtils.fromJson(msg.content, RiskHint::class.java) ?: return@execute
        hint.enable = false
        msg.content = JsonUtils.toJson(hint)
        db.msgDao().insertMessage(msg)
    }

    fun confirmSensitive(conversationId: String?) = ConversationRiskChecker.confirm(conversationId)

    companion object {
        /** Removes message [msgId] from the database (a deleted message of the open chat). */
        fun clearConversationById(msgId: String?) = AppDatabase.execute { db -> msgId?.let { db.msgDao().deleteMessage(it) } }

        /** Hides the family entrance conversation of room [roomId] (a family room's member id). */
        fun hideConversation(roomId: String) = AppDatabase.execute { db ->
            val id = roomId.toIntOrNull() ?: return@execute
            val conv = db.conversationDao().getFamilyEntranceByRoomMemberId(id) ?: return@execute
            db.conversationDao().setConversationHidden(conv.id, 1)
        }

        /** Hands [callback] the id of room [roomId]'s family entrance conversation (null without one), on the database executor. */
        fun fetchEntranceId(roomId: String, callback: (String?) -> Unit) = AppDatabase.execute { db ->
            callback(roomId.toIntOrNull()?.let { db.conversationDao().getFamilyEntranceByRoomMemberId(it) }?.id)
        }
    }
}
