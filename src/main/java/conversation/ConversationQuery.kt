/*
 * Runs conversation and member lookups as blocks submitted to the database manager's execute, then
 * hands each result to a caller-supplied callback. Each callback is invoked inside that block,
 * after its query returns, so results arrive through the callback rather than as return values.
 */
package conversation

import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import badge.ConversationBadge
import app.env.AppInfo
import app.res.values.AppServices

class ConversationQuery : Placeholder() {
    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    private val TAG = javaClass.simpleName

    fun queryConversations(
        offset: Int,
        limit: Int,
        action: (list: List<ConversationBean>?) -> Unit
    ) {
        AppDatabase.manager.execute {
            // The first argument is fixed at 0, while offset and limit pass through unchanged for
            // paging.
            val list = ConversationBadge.loadTabConversations(0, offset, limit)
            // If the loader returns null, the size logs as "null" and the callback still receives
            // null.
            AppServices.getLogger().i(TAG, "数据库查询到数据size ========= ${list?.size}")
            action.invoke(list)
        }
    }

    fun queryMessageBoxes(
        offset: Int,
        limit: Int,
        action: (list: List<ConversationBean>?) -> Unit
    ) {
        AppDatabase.manager.execute {
            val list = ConversationBadge.loadMessageBoxes(offset, limit)
            AppServices.getLogger().i(TAG, "消息盒子查询到数据size ========= ${list?.size}")
            action.invoke(list)
        }

    }

    /**
     * 根据conversationId和userIds查询对应的[ConversationBean]集合对象
     * @param conversationId 查询的会话id(sessionId)
     * @param userIds 具体的用户id集合
     * @param action 具体的数据处理操作, 返回查询到的集合对象
     */
    fun queryConversationMembers(
        conversationId: String?,
        userIds: List<String>?,
        action: (list: List<ConversationBean>?) -> Unit
    ) {
        AppDatabase.manager.execute {
            // Null conversationId becomes an empty string and null userIds an empty list, so the
            // DAO never gets null arguments.
            val list = AppDatabase.manager.getDatabase(AppInfo.getContext()).conversationDao()
                .searchVisibleConversationMembers(conversationId.orEmpty(), userIds.orEmpty().toMutableList())
            // Each DAO row is mapped to a ConversationBean, so this path never passes null to the
            // callback.
            action.invoke(list.map { it.toConversationBean() })
        }

    }

    /**
     * 根据conversationId,userIds和subtractIds查询对应的[ConversationBean]集合对象
     * @param conversationId 查询的会话id(sessionId)
     * @param userIds 具体的用户id集合
     * @param subtractIds 需要排除的用户id集合
     * @param action 具体的数据处理操作, 返回查询到的集合对象
     */
    fun queryConversationMembersFiltered(
        conversationId: String?,
        userIds: List<String>?,
        subtractIds: List<String>?,
        action: (list: List<ConversationBean>?) -> Unit
    ) {
        AppDatabase.manager.execute {
            // subtractIds gets the same null-to-empty handling and is passed as a separate third
            // list.
            val list = AppDatabase.manager.getDatabase(AppInfo.getContext()).conversationDao()
                .searchConversationMembers(conversationId.orEmpty(), userIds.orEmpty().toMutableList(), subtractIds.orEmpty().toMutableList())
            action.invoke(list.map { it.toConversationBean() })
        }

    }
}
