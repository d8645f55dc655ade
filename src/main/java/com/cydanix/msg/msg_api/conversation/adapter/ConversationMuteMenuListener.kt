/*
 * Handles a tap on a conversation row's mute action. It closes the row's swipe menu, asks the
 * adapter to close swipe menus, then sends the row's position and conversation to the adapter's
 * action listener.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.View
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ConversationMuteMenuListener(
    private val binding: MsgViewItemConversationListBinding,
    private val adapter: ConversationListAdapter,
    private val holder: ConversationListViewHolder,
    private val position: Int,
    private val conversation: ConversationBean
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        binding.swipeLayout.quickClose()
        adapter.closeSwipeMenus(holder, null)
        // actionListener is nullable, so with no listener set the tap only closes menus; position
        // is the value captured when this listener was built.
        adapter.actionListener?.onConversationMute(position, conversation)
    }
}
