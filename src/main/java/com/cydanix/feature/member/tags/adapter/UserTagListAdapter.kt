/*
 * Shows one tag group's tags as selectable chips and keeps that group's selection in selectedTags,
 * capped at maxSelectCount. onBindViewHolder styles each item by whether its tag is selected and
 * stores a (position, tag) pair on the item's root view. The click handler reads that pair back,
 * adds or removes the tag, reports the change with groupId through listener, then rebinds that one
 * item so its style follows the new state.
 */
package com.cydanix.feature.member.tags.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.TagsDrawable
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.databinding.TagsItemContentBinding
import com.cydanix.feature.member.tags.logger
import toast.showToast

/**
 * data is indexed directly by adapter position, and groupId is passed back unchanged in every
 * listener call.
 */
class UserTagListAdapter(private val maxSelectCount: Int, private val groupId: Int, private val data: List<UserTag>) :
        RecyclerView.Adapter<UserTagListAdapter.TagContentHolder>() {

    private val className = UserTagListAdapter::class.java.simpleName
    /**
     * 选中的标签集合
     */
    private val selectedTags = HashSet<UserTag>()

    /**
     * The click handler passes exactly one tag, in either the added set or the removed set, and an
     * empty set for the other.
     */
    var listener: ((groupId: Int, addedTags: Set<UserTag>, removedTags: Set<UserTag>) -> Unit)? = null

    private var canSelectMore = true

    override fun onBindViewHolder(holder: TagContentHolder, position: Int) {
        val tag = data[position]
        // The click handler reads position and tag back from the view's tag through this pair.
        holder.binding.root.tag = position to tag
        holder.binding.tvTagName.text = tag.tag_name ?: ""
        if (selectedTags.contains(tag)) {
            holder.itemView.setBackgroundResource(TagsDrawable.tags_bg_selected)
            holder.binding.tvTagName.setTextColor(Color.parseColor("#078CFF"))
        } else {
            holder.itemView.setBackgroundResource(TagsDrawable.tags_bg_normal)
            holder.binding.tvTagName.setTextColor(Color.parseColor("#989898"))
        }
        holder.itemView.setOnClickListener { view ->
            // 条目的tag是 (位置, 标签)
            val pair = view.tag as? Pair<*, *>
            val newTag = pair?.second
            val index = pair?.first
            // This is recomputed on each click, before the add. With maxSelectCount 2, one
            // selected tag gives true and the add brings the count to 2; a later click on an
            // unselected tag then gives false.
            canSelectMore = selectedTags.size < maxSelectCount
            if (newTag is UserTag && index is Int) {
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(newTag)
                    listener?.invoke(groupId, emptySet(), setOf(newTag))
                } else {
                    if (canSelectMore) {
                        selectedTags.add(newTag)
                        listener?.invoke(groupId, setOf(newTag), emptySet())
                    } else {
                        // At the cap, a toast is shown instead, and neither selectedTags nor
                        // listener is touched.
                        showToast("\u6b64\u5206\u7c7b\u5df2\u8fbe\u6700\u5927\u9009\u62e9\u4e0a\u9650\u54e6\uff01")
                    }
                }
                // This rebind restyles the item from selectedTags, and it also runs when the add
                // was refused.
                notifyItemChanged(index)
                logger.i(className, "onTagSelected :: $position")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagContentHolder {
        val binding = TagsItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagContentHolder(binding)
    }

    /**
     * Registering again replaces any earlier listener.
     */
    fun setOnTagSelectedListener(listener: (groupId: Int, addedTags: Set<UserTag>, removedTags: Set<UserTag>) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class TagContentHolder(val binding: TagsItemContentBinding) : RecyclerView.ViewHolder(binding.root)

}
