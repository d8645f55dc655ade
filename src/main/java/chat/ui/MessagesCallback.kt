package chat.ui

import com.cydanix.msg.msg_common.msg.bean.MsgBean

/**
 * Receives the messages a conversation sync fetched; null when the sync brought nothing back.
 */
interface MessagesCallback {
    fun onMessages(list: List<MsgBean>?)
}
