/*
 * Reacts to the mute entry of a conversation row's swipe menu by closing that row's menu, then
 * passing the captured position and conversation to the adapter's action listener.
 */
package com.cydanix.msg.msg_api.conversation_lite

import android.view.View
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class LiteConversationMuteMenuListener(
    private val binding: MsgViewItemConversationListBinding,
    private val adapter: LiteConversationListAdapter,
    private val holder: ConversationListViewHolder,
    private val position: Int,
    private val conversation: ConversationBean
) : NoDoubleClickListener() {
    /**
     * The menu is closed and the adapter updated before the listener runs; a null listener leaves
     * only the closing.
     */
    override fun onNoDoubleClick(v: View?) {
        binding.swipeMenuLayout.quickClose()
        adapter.updateSwipeMenu(holder, null)
        adapter.getActionListener()?.onConversationMute(position, conversation)
    }
}
