/*
 * Adapts MessagesCallback to a mutable-list callback; a null list arrives as a new empty mutable
 * list.
 */
package chat.ui

import com.cydanix.msg.msg_common.msg.bean.MsgBean

/**
 * 消息加载完成回调
 */
interface MessagesLoadedCallback : MessagesCallback {
    /**
     * 消息加载完成
     */
    fun onMessagesLoaded(msgList: MutableList<MsgBean>)

    override fun onMessages(list: List<MsgBean>?) = onMessagesLoaded(list.orEmpty().toMutableList())
}
