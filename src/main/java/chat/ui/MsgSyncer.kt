package chat.ui

/**
 * conversationId defaults to an empty string, and every callback and options default to null.
 */
interface MsgSyncer {
    /**
     * 同步消息
     *
     * @param memberId        用户 ID
     * @param conversationId  会话 ID
     * @param callback        消息加载完成回调
     * @param resultCallback  同步结果回调
     * @param options         同步选项
     */
    fun syncMsg(
        memberId: String?,
        conversationId: String? = "",
        callback: MessagesCallback? = null,
        resultCallback: SyncResultCallback? = null,
        options: SyncOptions? = null
    )

    companion object {
        /** Mutes ([state] 1) or unmutes the chat with [userId] on the server; on success the cached member state follows. [done] runs on the main thread. */
        fun updateNotify(conversationId: String?, userId: String?, state: Int, done: () -> Unit) {
            conversation.ChatMessageRepository().setNoDisturb(userId, state == 1) { ok ->
                if (ok) app.badge.SimInfoFetcher.getMemberState(userId)?.is_no_disturb = state == 1
                task.TaskRunner.runOnMain(done)
            }
        }

        /** Sets every stored conversation's unread count to 0 except those of [keptTypes], then runs [done] on the main thread. */
        fun clearUnread(keptTypes: List<String>, done: () -> Unit) = com.cydanix.msg.msg_common.database.AppDatabase.execute {
            it.conversationDao().setUnreadCountExcludingTypes(0, keptTypes)
            task.TaskRunner.runOnMain(done)
        }

        fun getFamilyUnreadCount(roomId: String): Int = app.badge.FamilyUnreadCalibrator.getFamilyUnreadCount(roomId)
    }
}
