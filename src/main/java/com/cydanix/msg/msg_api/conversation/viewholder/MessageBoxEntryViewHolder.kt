package com.cydanix.msg.msg_api.conversation.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.R

/** The message box entry row: the latest boxed message's preview and the box's unread count. */
class MessageBoxEntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val previewText: TextView = view.findViewById(R.id.msg_box_preview_text)
    val unreadText: TextView = view.findViewById(R.id.msg_box_unread_text)
}
