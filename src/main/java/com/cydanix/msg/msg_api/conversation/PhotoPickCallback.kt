/*
 * Turns the photos picked by the user into file paths and asks the conversation presenter to send
 * them as images to the conversation's user.
 */
package com.cydanix.msg.msg_api.conversation

import com.velneto.core.uikit.picker.PhotoPickerItem
import app.env.ToastUtils
import app.util.isNullString
import app.res.values.AppServices
import values.AppStrings

/**
 * 照片选择回调
 * 接收用户选择的照片列表并发送
 */
class PhotoPickCallback(
    private val fragment: ConversationFragment
) : (List<PhotoPickerItem>?) -> Unit {

    override fun invoke(list: List<PhotoPickerItem>?) {
        // A null or empty selection only shows a hint toast and sends nothing.
        if (list.isNullOrEmpty()) {
            ToastUtils.show(fragment.getString(AppStrings.select_photo_hint))
            return
        }

        val paths = mutableListOf<String>()
        // Items whose path is null or counts as a null string are dropped. For example, three
        // items with one null path give two paths. If every item is dropped, an empty list is
        // still sent.
        for (item in list) {
            val path = item.path
            if (path != null && !isNullString(path)) {
                paths.add(path)
            }
        }

        // This logs the full picked list, not the filtered paths.
        AppServices.LogFactory.logger().d(ConversationFragment.TAG, "onActivityResult :: CHOOSE : path = $list")

        // If the presenter is null, the safe call skips the send without any message.
        fragment.conversationPresenter?.sendMessageImages(
            fragment.conversation?.user_id,
            paths,
            fragment.conversation?.conversation_type
        )
    }
}
