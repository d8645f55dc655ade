/*
 * Resolves a conversation by id, first from the local database and otherwise from the server, and
 * hands the result to the callback. It is used as a function taking an AppDatabase, and invoke
 * just delegates to queryConversation.
 */
package conversation

import app.auth.HttpClientManager
import badge.ConversationBadge
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import httpcall.enqueueResult
import network.service.ChatMemberApi

class ConversationQueryBlock(
    private val conversationId: String,
    private val callback: (ConversationBean?) -> Unit
) : (AppDatabase) -> Unit {
    override fun invoke(db: AppDatabase) {
        queryConversation(db)
    }

    fun queryConversation(db: AppDatabase) {
        val conversationBean = ConversationBadge.getConversationWithUser(this.conversationId, db)
        // A local hit of type MaskedBallUser is still refetched: a cached bean with that type
        // triggers the network request instead of being returned.
        if (conversationBean == null || conversationBean.conversation_type == "MaskedBallUser") {
            // 本地无会话或为蒙面舞会用户时从服务端获取
            HttpClientManager.create(ChatMemberApi::class.java).getConversationDetail(this.conversationId)
                .enqueueResult(true) {
                    setOnResponse { _, response ->
                        if (response.isSuccessful) {
                            this@ConversationQueryBlock.callback(response.body()?.data?.toConversation())
                        }
                    }
                }
            // Returning here keeps the local bean from also being delivered.
            return
        }
        this@ConversationQueryBlock.callback(conversationBean)
    }
}
