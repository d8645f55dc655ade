package com.cydanix.msg.msg_api.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemNotifySwitchBinding

/** The "turn on notifications" guide row shown above the conversations. */
class NotifyViewHolder(val binding: MsgViewItemNotifySwitchBinding) : RecyclerView.ViewHolder(binding.root)
