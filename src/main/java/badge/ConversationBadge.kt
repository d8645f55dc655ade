package badge

import app.env.AppInfo
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * Conversation reads and unread updates on the local database. The loads run on the caller's
 * thread (callers are already on the database executor); the unread update goes to that executor.
 */
object ConversationBadge {

    private fun db(): AppDatabase = AppDatabase.getDatabase(AppInfo.requireContext())

    /** The conversation with its partner's member columns, or null when it is not stored. */
    fun getConversationWithUser(conversationId: String, db: AppDatabase = db()): ConversationBean? =
        db.conversationDao().getConversationMembersByIds(mutableListOf(conversationId)).firstOrNull()?.toConversationBean()

    /**
     * One page (20) of a conversation's messages with their senders, newest first: the latest
     * when msgId is "0" or empty, else those older than message msgId.
     */
    fun loadMessages(conversationId: String, msgId: String, db: AppDatabase = db()): List<MsgBeanImpl> {
        val dao = db.msgDao()
        val rows = if (msgId.isEmpty() || msgId == "0") dao.getMessageMembersPage(conversationId, 20)
        else dao.getMessageMembersBefore(conversationId, msgId, 20)
        return rows.map { it.newMsg() }
    }

    /** One page of the conversation tab (outside the message box), pinned first then newest. */
    fun loadTabConversations(isHide: Int, offset: Int, limit: Int): List<ConversationBean> =
        db().conversationDao().getConversationMembersPage(isHide, limit, offset).map { it.toConversationBean() }

    /** One page of the message box's conversations, in the same order. */
    fun loadMessageBoxes(offset: Int, limit: Int): List<ConversationBean> =
        db().conversationDao().getMessageBoxMembersPage(limit, offset).map { it.toConversationBean() }

    /** Sets the stored unread count of a conversation; a null id changes nothing. */
    fun updateConversationUnread(conversationId: String?, count: Int) {
        val id = conversationId ?: return
        AppDatabase.execute { it.conversationDao().setUnreadCount(id, count) }
    }

    /** Stores the preview text shown for a conversation in the list; a null id changes nothing. */
    fun updateConversationNick(conversationId: String?, preview: String) {
        val id = conversationId ?: return
        AppDatabase.execute { it.conversationDao().setMsgPreview(id, preview) }
    }
}
