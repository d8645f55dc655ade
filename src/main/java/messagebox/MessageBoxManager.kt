/*
 * Decides whether each normal conversation belongs in the message box and stores that flag on the
 * conversation row. refreshConversations walks the normal conversations on the database execute
 * thread, fills in any missing relation state from the member table, and passes each one to
 * updateInMessageBox, which applies the rule in shouldBeInMessageBox. A conversation enters the
 * box only when it has a relation state, that state is not a close relation, and the time since
 * its last interaction exceeds the configured expiry. onMicTogether and onRoomGift stamp
 * interaction times and clear the flag, while syncMemberStates upserts the member relation fields
 * that later refreshes read.
 */
package messagebox

import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import cyvanex.ConfigManager
import logging.Logger2
import app.env.AppInfo
import kotlin.math.max

object MessageBoxManager {

    /**
     * 在同一个数据库 execute 线程内完成：刷新消息盒子标记 + 计算「在消息盒子」数量。
     * 注意：标记刷新只遍历「会话列表」，不会全表扫描 memberDao。
     */
    fun refreshConversations(
        stateInfoMap: Map<String, MemberStateExtModel>,
        action: (Int, List<String>, List<String>) -> Unit
    ) {
        // The count is read only after the loop has written the updated flags, so it reflects this
        // refresh.
        AppDatabase.execute { db ->
            //应在消息盒子中的会话 id
            val changedInBoxIds = ArrayList<String>()
            //从消息盒子移出的会话 id
            val changedOutHBoxIds = ArrayList<String>()

            val now = System.currentTimeMillis()
            val allNormal = db.conversationDao().getAllNormalConversations() ?: emptyList()

            allNormal.forEach {
                // A conversation with a null user_id finds no entry here, and the member-table
                // fallback below also skips it.
                var stateInfo = stateInfoMap[it.user_id]
                if (stateInfo==null){
                    // 没有传入状态时，用本地成员表中的关系状态补齐
                    it.user_id.takeIf { it.isNullOrEmpty().not() }?.let {uid->
                        val ret = db.memberDao().getMemberById(uid)
                        // State is built only if at least one relation field is non-null;
                        // otherwise stateInfo stays null and the conversation is kept out of the
                        // box.
                        if (ret!=null&&
                            (ret.intimacy_relation!=null ||
                                    ret.relation!=null||
                                    ret.is_mentor!=null||
                                    ret.is_playmate!=null)){
                            stateInfo = MemberStateExtModel().apply {
                                user_id = ret.id
                                intimacy_relation = ret.intimacy_relation
                                relation = ret.relation
                                is_mentor = ret.is_mentor
                                is_playmate = ret.is_playmate
                            }
                        }
                    }
                }
                // The old flag is captured first because updateInMessageBox overwrites it.
                // changedInBoxIds receives every conversation now in the box, not only new
                // entries. changedOutHBoxIds receives only those that were in the box and no
                // longer are.
                val wasInBox = it.in_message_box
                if (updateInMessageBox(it, stateInfo, now)) { changedInBoxIds.add(it.id) } else if (wasInBox) { changedOutHBoxIds.add(it.id) }
            }

            val inBoxCount = db.conversationDao().getMessageBoxCount()
            // action runs on the database execute thread.
            action(inBoxCount,changedInBoxIds,changedOutHBoxIds)
        }
    }
    /**
     * 更新 in_message_box 并持久化（轻量：只改一个 bool 字段）。
     * @return 更新后的 in_message_box（严谨：标记以 [shouldBeInMessageBox] 实时计算为准）
     */
    fun updateInMessageBox(conversation: ConversationBean,stateInfo: MemberStateExtModel?,now:Long): Boolean {
        val inBox = shouldBeInMessageBox(conversation, stateInfo, now)
        // The row is written only when the flag actually flips, so unchanged conversations cost no
        // write.
        if (conversation.in_message_box != inBox) {
            conversation.in_message_box = inBox
            AppDatabase.getDatabase(AppInfo.getContext()).conversationDao().insertConversation(conversation)
        }
        return inBox
    }
    fun shouldBeInMessageBox(
        conversation: ConversationBean,
        stateInfo: MemberStateExtModel?,
        now: Long
    ): Boolean {
        if (!conversation.isNormal()) return false
        // 关系状态是进入消息盒子的必要条件（没有状态一律不进）
        if (stateInfo == null) return false
        // Close relations such as playmate, mentor, relation 1 or intimacy 1 to 4 never enter the
        // box, however old the conversation is.
        if (isCloseMember(stateInfo)) return false

        // The latest interaction is the newest of the message, mic and gift times, and an
        // unparseable last_msg_time counts as 0. For example, last_msg_time "1000", mic 5000 and
        // gift null give 5000.
        val latestInteractAt = max(
            conversation.last_msg_time?.toLongOrNull() ?: 0L,
            max(
                conversation.last_mic_together_time ?: 0L,
                conversation.last_room_gift_time ?: 0L
            )
        )

        val expiryMillis = getInBoxExpiryMillis()
        return when {
            // With the default expiry of 86,400,000 ms, a gap of 90,000,000 ms returns true, while
            // a gap of 80,000,000 ms returns false.
            latestInteractAt > 0L -> now - latestInteractAt > expiryMillis
            else -> {
                // With no interaction and no parseable creation time, the conversation stays out
                // of the box.
                val createAt = conversation.create_timestamp?.toLongOrNull() ?: return false
                now - createAt > expiryMillis
            }
        }
    }

    fun isCloseMember(stateInfo: MemberStateExtModel?): Boolean {
        if (stateInfo == null) return false
        if (stateInfo.is_playmate == true) return true
        if (stateInfo.is_mentor == true) return true
        if (stateInfo.relation == 1) return true
        // A null intimacy counts as 0, which is not close, and so does a value of 5 or more.
        return (stateInfo.intimacy_relation ?: 0) in 1..4
    }

    /**
     * 把 source 中的消息盒子状态字段合并到 target；member_read_at 只在 target 为空时补上。
     */
    fun mergeConversationState(target: ConversationBean, source: ConversationBean?) {
        // A null source leaves the target untouched.
        val temp = source ?: return
        target.in_message_box = temp.in_message_box
        target.last_mic_together_time = temp.last_mic_together_time
        target.last_room_gift_time = temp.last_room_gift_time
        // An existing read time on the target is never overwritten.
        if (target.member_read_at.isNullOrBlank() && !temp.member_read_at.isNullOrBlank()){
            target.member_read_at = temp.member_read_at
        }
    }

    fun onMicTogether(userId: String?, callback: (() -> Unit)?) {
        // An empty userId returns without invoking the callback.
        if (userId.isNullOrEmpty()) return
        val now = System.currentTimeMillis()
        AppDatabase.execute { db ->
            var conv = db.conversationDao().getConversationByUserId(userId)
            if (conv == null) {
                Logger2.i("MessageBoxManager", "onMicTogether skip, no conversation userId=${userId}")
                // The callback still fires when no conversation exists, so callers are not left
                // waiting.
                callback?.invoke()
                return@execute;
            }

            conv.last_mic_together_time = now
            // The interaction clears the flag directly, without recomputing through
            // shouldBeInMessageBox.
            conv.in_message_box = false
            db.conversationDao().insertConversation(conv)

            Logger2.i("MessageBoxManager", "onMicTogether userId=${userId}")
            callback?.invoke()
        }
    }

    fun onRoomGift(userId: String?, callback: (() -> Unit)?) {
        // An empty userId returns without invoking the callback.
        if (userId.isNullOrEmpty()) return
        val now = System.currentTimeMillis()
        AppDatabase.execute { db ->
            var conv = db.conversationDao().getConversationByUserId(userId)
            if (conv == null) {
                Logger2.i("MessageBoxManager", "onRoomGift skip, no conversation userId=${userId}")
                callback?.invoke()
                return@execute;
            }

            conv.last_room_gift_time = now
            // As with mic-together, a gift clears the flag immediately.
            conv.in_message_box = false
            db.conversationDao().insertConversation(conv)

            Logger2.i("MessageBoxManager", "onRoomGift userId=${userId}")
            callback?.invoke()
        }
    }

    /**
     * 一起连麦的有效时长（毫秒），配置缺失时默认 2 分钟。
     */
    fun getMicTogetherMillis(): Long {
        val minute = ConfigManager.getActiveConfig().get()?.jh_message_config?.message_box_mic_together_minute ?: 2
        // A negative setting is clamped to 0, and the default of 2 minutes gives 120,000 ms.
        return minute.coerceAtLeast(0).toLong() * 60 * 1000
    }

    /**
     * 进入消息盒子前的无互动时长（毫秒），配置缺失时默认 1440 分钟。
     */
    fun getInBoxExpiryMillis(): Long {
        val minute = ConfigManager.getActiveConfig().get()?.jh_message_config?.message_in_box_minute ?: 1440
        // The default of 1440 minutes gives 86,400,000 ms.
        return minute.coerceAtLeast(0).toLong() * 60 * 1000
    }

    /**
     * 逐个更新 memberState（按 user_id upsert），不整表覆盖。
     */
    fun syncMemberStates(list: List<MemberStateExtModel>?, callback: (() -> Unit)?) {
        // For a null or empty list, the callback runs at once on the caller's thread.
        if (list.isNullOrEmpty()) {
            callback?.invoke()
            return
        }
        AppDatabase.execute { db ->
            val now = System.currentTimeMillis()
            for (ms in list) {
                val uid = ms.user_id
                // Entries without a user_id are skipped.
                if (uid.isNullOrEmpty()) continue

                val existing = db.memberDao().getMemberById(uid)
                if (existing == null) {
                    db.memberDao().insertMember(MessageMemberBean().apply {
                        id = uid
                        // Missing fields are stored as 0 or false, never null, so
                        // refreshConversations' fallback builds a state for every synced member.
                        intimacy_relation = ms.intimacy_relation ?: 0
                        relation = ms.relation ?: 0
                        is_mentor = ms.is_mentor ?: false
                        is_playmate = ms.is_playmate ?: false
                        siminfo_updated_at = now
                    })
                } else {
                    db.memberDao().updateSimInfo(
                        uid,
                        intimacyRelation = ms.intimacy_relation ?: 0,
                        relation = ms.relation ?: 0,
                        isMentor = ms.is_mentor ?: false,
                        isPlaymate = ms.is_playmate ?: false,
                        siminfoUpdatedAt = now
                    )
                }
            }
            // The callback runs on the execute thread, after every entry has been written.
            callback?.invoke()
        }
    }
}
