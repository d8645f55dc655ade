package chat.ui

import java.io.File

/**
 * syncMsg has the same signature and defaults as MsgSyncer.syncMsg.
 */
interface MessageSender {
    fun syncMsg(
        memberId: String,
        conversationId: String = "",
        callback: MessagesLoadedCallback? = null,
        resultCallback: SyncResultCallback? = null,
        options: SyncOptions? = null,
    )

    /**
     * Only this method leaves conversationType optional. msgId is required here but optional for
     * images and text.
     */
    fun sendMessageFile(
        memberId: String,
        file: File,
        conversationType: String? = null,
        msgId: String,
        msg_url: String? = null,
    )

    fun sendMessageImages(
        memberId: String,
        filePath: List<String>,
        conversationType: String,
        msgId: String? = null,
        msg_ope: Int? = null,
        msg_url: String? = null,
    )

    fun sendMessageText(
        memberId: String,
        content: String,
        conversationType: String,
        risk_type: String? = null,
        conversationId: String? = null,
        quickWordsId: String? = null,
        aiMsgId: String? = null,
        aiMsgEdit: Int? = null,
        aiReplyCharactor: String? = null,
        msgId: String? = null,
        msg_ope: Int? = null,
        msg_url: String? = null,
    )
}
