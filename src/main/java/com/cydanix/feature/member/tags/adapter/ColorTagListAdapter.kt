/*
 * Shows a read-only list of tags, each filled with its own color and drawn with white text and no
 * border. It has no click handling and keeps no selection state. onCreateViewHolder inflates each
 * row from the item binding, onBindViewHolder fills it by position, and a null list yields zero
 * rows.
 */
package com.cydanix.feature.member.tags.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.databinding.ColorTagsItemContentBinding
import app.kit.dpToPx

class ColorTagListAdapter(
        val tags: List<UserTag>?
) : RecyclerView.Adapter<ColorTagListAdapter.TagContentHolder>() {

    inner class TagContentHolder(val binding: ColorTagsItemContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: TagContentHolder, pos: Int) {
        val tag = tags?.getOrNull(pos)
        /**
         * Keeps the position and the tag together on the row's root view as a Pair.
         */
        holder.binding.root.tag = pos to tag

        holder.binding.tvTag.text = tag?.tag_name ?: ""

        /**
         * A tag without a color falls back to the fixed default. Color.parseColor throws on a
         * string it cannot parse.
         */
        holder.binding.tvTag.setNormalBackgroundColor(
                Color.parseColor((tag?.tag_color ?: "#EE7080"))
        )

        holder.binding.tvTag.setStateStrokeWidth(0.dpToPx(), 0.dpToPx(), 0.dpToPx())

        holder.binding.tvTag.setTextColor(
                Color.WHITE
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagContentHolder {
        val binding = ColorTagsItemContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return TagContentHolder(binding)
    }

    override fun getItemCount(): Int = tags?.size ?: 0
}
