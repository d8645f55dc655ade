package badge

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.auth.HttpClientManager
import app.badge.PageRequest
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean
import com.cydanix.msg.msg_common.database.bean.SyncResultBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import network.service.ChatMemberApi

/**
 * The message-sync queue: requests run one at a time on the database executor. Each run pulls
 * the messages after the stored last id page by page (chats/v1/pull_msg) until the server says it
 * is over, stores them with their conversations and members, and hands the request's callback the
 * pulled messages of its chat ("0" = all chats) on the main thread. A request equal in chat and
 * referer to one still waiting is dropped, since the waiting one brings the same messages.
 */
object MessageSyncQueue {
    private val waiting = ArrayDeque<PageRequest>()
    private var running = false
    private val main = Handler(Looper.getMainLooper())

    fun enqueue(request: PageRequest) {
        synchronized(this) {
            if (waiting.none { it.pageId == request.pageId && it.referer == request.referer }) waiting.addLast(request)
            if (running) return
            running = true
        }
        runNext()
    }

    private fun runNext() {
        val request = synchronized(this) {
            waiting.removeFirstOrNull().also { if (it == null) running = false }
        } ?: return
        // A database that can't be opened drops the request; the queue stays open to later ones.
        runCatching { AppDatabase.execute { db ->
            val pulled = try {
                pull(db)
            } catch (e: Exception) {
                emptyList()
            }
            val chatId = request.pageId
            val mine = if (chatId.isNullOrEmpty() || chatId == "0") pulled
            else pulled.filter { it.conversation_id == chatId || it.member_id == chatId }
            request.msgCallback?.let { cb -> main.post { cb.onMessages(mine) } }
            runNext()
        } }.onFailure { synchronized(this) { running = false } }
    }

    private fun pull(db: AppDatabase): List<MsgBean> {
        val api = HttpClientManager.getApi(ChatMemberApi::class.java)
        val state = db.syncResultDao().getSyncResult() ?: SyncResultBean()
        var lastId = db.lastMsgDao().getLastMsgById("1")?.lastId ?: "0"
        val all = ArrayList<MsgBean>()
        // Pages already stored are still handed on when a later page fails.
        try { while (true) {
            val page = api.pullMessages(lastId, if (state.first == 0) 1 else 0).execute().body()
            val data = page?.data
            if (page == null || !page.isSuccess || data == null) break
            val msgs = data.msg_list.orEmpty().filterNotNull()
            msgs.flatMap { listOfNotNull(it.conversation?.user, it.member) }.takeIf { it.isNotEmpty() }?.let { db.memberDao().insertMembers(it) }
            msgs.mapNotNull { it.conversation }.takeIf { it.isNotEmpty() }?.let { db.conversationDao().insertConversations(it) }
            db.msgDao().insertMessages(msgs)
            all += msgs
            if (state.first == 0) db.syncResultDao().insertSyncResult(state.apply { first = 1 })
            val next = data.last_msg_id
            if (!next.isNullOrEmpty() && next != lastId) {
                lastId = next
                db.lastMsgDao().insertLastMsgId(LastMsgIdBean().apply { this.lastId = next })
            } else break
            if (data.is_over != false || msgs.isEmpty()) break
        } } catch (e: Exception) {
            Log.w("DecorResolver", "message pull stopped", e)
        }
        return all
    }
}
