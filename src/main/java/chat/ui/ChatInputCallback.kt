package chat.ui

import android.net.Uri

import java.util.ArrayList

/**
 * 聊天输入回调
 */
interface ChatInputCallback {
    /**
     * 文本输入完成回调
     */
    fun onTextEntered(text: String?)

    /**
     * 附件选择完成回调
     */
    fun onAttachmentsSelected(
        message: String?,
        conversationId: String?,
        conversationType: String?,
        storageId: String?,
        fromType: String?,
        msgType: String?,
        msgBody: String?,
        uriList: ArrayList<Uri>
    )
}
