/*
 * Holds a row whose nested RecyclerView is looked up once, when the holder is created.
 */
package com.cydanix.feature.member.tags.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import privacy.ViewIds

class MaleContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var recyclerView : RecyclerView = itemView.findViewById(ViewIds.recycler_view)
}
