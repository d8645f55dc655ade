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
}
