package com.cydanix.msg.msg_api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemCpRoomEnterBinding

/** The CP house entry row at the head of the conversation list. */
class ConversationCPEnterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: MsgViewItemCpRoomEnterBinding = MsgViewItemCpRoomEnterBinding.bind(view)
}
