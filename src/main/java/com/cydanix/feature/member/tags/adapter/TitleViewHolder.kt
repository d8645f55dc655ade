package com.cydanix.feature.member.tags.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import privacy.ViewIds

/** A tag group's title row: the group name with its selected and maximum counts. */
class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textView: TextView? = itemView.findViewById(ViewIds.textView)
}
