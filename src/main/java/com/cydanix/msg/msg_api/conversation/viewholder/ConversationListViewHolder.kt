package com.cydanix.msg.msg_api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding

/** A conversation row; its views come from the row binding. */
class ConversationListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: MsgViewItemConversationListBinding = MsgViewItemConversationListBinding.bind(view)
}
