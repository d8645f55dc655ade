/*
 * Fetches today's relation-space task for one target and passes it to the caller.
 */
package conversation

import app.auth.HttpClientManager
import com.cydanix.msg.msg_common.msg.bean.RelationSpaceTodayTaskBean
import network.service.ChatMemberApi

/**
 * 请求关系空间的今日任务，并把结果交给回调。
 */
class RelationSpaceTodayTaskLoader(private val targetId: String, private val onResult: (RelationSpaceTodayTaskBean) -> Unit) {
    suspend fun load() {
        val api = HttpClientManager.create(ChatMemberApi::class.java)
        // If this call throws, load exits without calling the callback.
        val task = api.getRelationSpaceTodayTask(targetId)
        onResult(task)
    }
}
