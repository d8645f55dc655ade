package chat.ui

import java.io.File

/**
 * The chat screen's sends and syncs. Arguments may be null; a send missing its member, content
 * or conversation type is not made.
 */
interface MessageSender {
    fun syncMsg(
        memberId: String?,
        lastMsgId: String? = "",
        callback: MessagesLoadedCallback? = null,
        resultCallback: SyncResultCallback? = null,
        options: SyncOptions? = null,
    )

    /** A voice message: the file, or only a quick-word id when the file is null. */
    fun sendMessageFile(
        memberId: String?,
        audioFile: File?,
        audioDuration: String?,
        conversationType: String?,
        extraArgs: String? = null,
    )

    fun sendMessageImages(
        memberId: String?,
        filePath: List<String>,
        conversationType: String?,
        msg_id: String? = null,
        msg_ope: Int? = null,
        msg_url: String? = null,
    )

    fun sendMessageText(
        memberId: String?,
        content: String?,
        conversationType: String?,
        risk_type: String? = null,
        conversationId: String? = null,
        quickWordsId: String? = null,
        aiMsgId: String? = null,
        aiMsgEdit: Int? = null,
        aiReplyCharactor: String? = null,
        msg_id: String? = null,
        msg_ope: Int? = null,
        msg_url: String? = null,
    )
}
