/*
 * Loads messages for one conversation from the local database, logs how many came back, and hands
 * the list to the caller.
 */
package conversation

import badge.ConversationBadge
import app.res.values.AppServices
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 从本地数据库查询消息列表，记录查询到的条数后交给回调。
 */
class MsgListQuery(private val conversationId: String, private val msgId: String, private val repository: ChatMessageRepository, private val onResult: (List<MsgBeanImpl>?) -> Unit) : (AppDatabase) -> Unit {
    override fun invoke(database: AppDatabase) {
        val messages = ConversationBadge.loadMessages(conversationId, msgId, database)
        // When the query returns null the log shows null, and the same null is still passed on.
        AppServices.LogFactory.getLogger().i(repository.tag, "数据库查询到数据size ========= " + messages?.size)
        onResult(messages)
    }
}
