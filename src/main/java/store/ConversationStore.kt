package store

import app.chat.dao.MsgDao
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.database.AppDatabase
import org.json.JSONObject

/**
 * Writes changes of single stored messages (lock, integral, card status, image content) to the
 * local database. Every write runs on the database executor; a null id changes nothing.
 */
object ConversationStore {

    private fun msgs(block: MsgDao.() -> Unit) = AppDatabase.execute { it.msgDao().block() }

    /** Rewrites one field of the message's json content. */
    private fun editContent(msgId: String?, key: String, value: String?) {
        val id = msgId ?: return
        msgs {
            val msg = getMessageById(id) ?: return@msgs
            val json = runCatching { JSONObject(msg.content ?: "{}") }.getOrNull() ?: return@msgs
            json.put(key, value)
            msg.content = json.toString()
            insertMessage(msg)
        }
    }

    /** A family-quit card's new status. */
    fun updateConversationExtra(msgId: String?, status: String?) = editContent(msgId, "status", status)

    /** A family-invite card's new status. */
    fun updateConversationField(msgId: String?, status: String?) = editContent(msgId, "status", status)

    /** An image message's new content. */
    fun updateConversationContent(msgId: String?, content: String?) = editContent(msgId, "content", content)

    /** The integral a message earned. */
    fun updateConversationSubtitle(msgId: String?, addIntegral: String?) {
        val id = msgId ?: return
        msgs { setAddIntegral(addIntegral ?: "", id) }
    }

    /** A message's new lock value. */
    fun updateConversationFlag(lock: Int, msgId: String?) {
        val id = msgId ?: return
        msgs { setMsgLock(lock, id) }
    }

    /** A recalled message keeps its row and takes the recall lock (-3). */
    fun markRecalled(lock: Int, msgId: String?) = updateConversationFlag(lock, msgId)

    /** Stores (insert or replace) one conversation row. */
    fun saveConversation(bean: ConversationBean?) {
        bean ?: return
        savedIds.add(bean.id)
        AppDatabase.execute { it.conversationDao().insertConversation(bean) }
    }

    /** Deletes the conversation rows, then runs [done] on the database executor. */
    fun deleteConversations(ids: List<String?>?, done: () -> Unit) = AppDatabase.execute {
        val list = ids.orEmpty().filterNotNull().toMutableList()
        savedIds.removeAll(list.toSet())
        if (list.isNotEmpty()) it.conversationDao().deleteConversations(list)
        done()
    }

    fun deleteConversation(id: String?, done: () -> Unit) = deleteConversations(listOf(id), done)

    /** Stores conversation [id]'s unread count. */
    fun updateConversationUnread(id: String?, count: Int) {
        val cid = id ?: return
        AppDatabase.execute { it.conversationDao().setUnreadCount(cid, count) }
    }

    /** Stores conversation [id]'s hide flag (1 hides it from the list), then runs [done] on the main thread. */
    fun updateRoomState(id: String?, userId: String?, hide: Int, done: () -> Unit) {
        val cid = id ?: return
        AppDatabase.execute {
            it.conversationDao().setConversationHidden(cid, hide)
            task.TaskRunner.runOnMain(done)
        }
    }

    private val savedIds = java.util.concurrent.CopyOnWriteArraySet<String>()

    /** Ids of the conversations stored through [saveConversation] in this process and not deleted since. */
    fun currentConversationIds(): Set<String> = savedIds
}
