/*
 * Keeps a per-room do-not-disturb flag for family group chats in local preferences and sends
 * changes to the server. setNoDisturb writes the flag first, posts refresh events, then calls the
 * server with the given entrance id or one fetched first. The readers and the writer build the
 * same preference key, so they must stay in step.
 */
package app.badge

import app.animation.ConversationRepository
import app.auth.HttpClientManager
import app.event.ConversationListRefreshEvent
import app.event.SettingChangedEvent
import eventbus.EventBusManager
import app.session2.MemberSession
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import httpcall.request
import network.service.ChatMemberApi
import prefs.PrefsHolder

/**
 * 家族群聊免打扰开关管理：本地 SP 保存开关，并同步到服务端。
 */
object FamilyNoDisturbManager {

    fun isRoomNoDisturb(roomId: String?): Boolean {
        // A null or blank room id counts as off, and preferences are not read.
        val key = roomId?.takeIf { it.isNotBlank() } ?: return false
        return PrefsHolder.get().getBoolean("PREF_KEY_FAMILY_CHAT_NO_DISTURB_$key", false)
    }

    /**
     * 先写本地开关并发送刷新事件，再请求服务端；
     * 未传 entranceId 时先异步获取后再请求。
     */
    fun setNoDisturb(
        roomId: String?,
        open: Boolean,
        entranceId: String? = null,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        val rid = roomId?.takeIf { it.isNotBlank() }
        // Nothing is changed locally or on the server, and the callback gets false.
        if (rid == null) {
            callback?.invoke(false)
            return
        }
        PrefsHolder.get().putBoolean("PREF_KEY_FAMILY_CHAT_NO_DISTURB_$rid", open)
        if (open) {
            // Only turning the flag on hides the conversation; turning it off does not show it
            // again here.
            ConversationRepository.hideConversation(rid)
        }
        EventBusManager.post(ConversationListRefreshEvent())
        EventBusManager.post(SettingChangedEvent("family_chat_no_disturb"))
        val eid = entranceId?.takeIf { it.isNotBlank() }
        if (eid != null) {
            requestNoDisturb(callback, open, eid)
            return
        }
        // The local flag and events are already in place, so the list updates before the server
        // call runs.
        ConversationRepository.fetchEntranceId(rid) { fetchedId ->
            requestNoDisturb(callback, open, fetchedId)
        }
    }

    /**
     * 服务端设置免打扰；id 为空或请求结束（成功、失败、异常）时都回调 true。
     */
    @JvmStatic
    private fun requestNoDisturb(callback: ((Boolean) -> Unit)?, open: Boolean, entranceId: String?) {
        val eid = entranceId?.takeIf { it.isNotBlank() }
        if (eid == null) {
            // The callback also gets true here, so true does not mean the server applied the
            // change.
            callback?.invoke(true)
            return
        }
        HttpClientManager.getService(ChatMemberApi::class.java)
            .setNoDisturb(eid, if (open) 1 else 0)
            .request {
                onSuccess { _, _ -> callback?.invoke(true) }
                onFailure { _, _ -> callback?.invoke(true) }
                onError { _, _ -> callback?.invoke(true) }
            }
    }

    fun isConversationNoDisturb(conversation: ConversationBean?): Boolean {
        if (conversation == null) return false
        if (conversation.conversation_type == "FamilyEntranceType") {
            // 优先用会话成员 id，否则用当前用户所在家族 id
            val roomId = conversation.user?.member_id?.takeIf { it > 0 }?.toString()
                ?: MemberSession.storage.member?.family?.id?.toString()
            // A member_id of 0 or less falls back to the current user's family id.
            return isRoomNoDisturb(roomId)
        }
        // Other conversations use the server-provided state, not the local flag.
        return conversation.user?.stateInfo?.is_no_disturb == true
    }
}
