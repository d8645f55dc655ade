/*
 * Holds a row whose title TextView is looked up once, so binding need not search again.
 */
package com.cydanix.feature.member.tags.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import privacy.ViewIds

class MaleTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleView : TextView = itemView.findViewById(ViewIds.tv_title)
}
