/*
 * Shows one group's tags as toggle chips and keeps which of them are selected. A selected tag is
 * drawn filled with its own color and white text; any other tag is drawn white with a grey 1dp
 * border and black text. A click reads the position and tag back from the row's Pair tag, toggles
 * the tag in selectedTags, reports the change with the group id through the selection listener,
 * and redraws that row.
 */
package com.cydanix.feature.member.tags.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.TagsLogger
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.databinding.TagsItemContentMaleBinding
import app.kit.dpToPx
import toast.showToast

class MaleUserTagListAdapter(
        val maxSelectCount: Int,
        val groupId: Int,
        val tags: List<UserTag>,
        val parentAdapter: MaleUserTagsAdapter?
) : RecyclerView.Adapter<MaleUserTagListAdapter.MaleTagContentHolder>() {

    val TAG = MaleUserTagListAdapter::class.java.simpleName

    //被选中的标签
    val selectedTags = hashSetOf<UserTag>()

    //判断此组当前可以只否进行选择
    var selectable: Boolean = true

    inner class MaleTagContentHolder(val binding: TagsItemContentMaleBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MaleTagContentHolder, pos: Int) {
        val tag = tags[pos]
        /**
         * The click handler below unpacks exactly this Pair shape.
         */
        holder.binding.root.tag = pos to tag

        holder.binding.tvTag.text = tag.tag_name ?: ""

        if (selectedTags.contains(tag)) {
            holder.binding.tvTag.setNormalBackgroundColor(
                    Color.parseColor((tag.tag_color ?: "#EE7080"))
            )

            holder.binding.tvTag.setStateStrokeWidth(0.dpToPx(), 0.dpToPx(), 0.dpToPx())

            holder.binding.tvTag.setTextColor(
                    Color.WHITE
            )
        } else {

            holder.binding.tvTag.setNormalBackgroundColor(
                    Color.WHITE
            )

            val borderColor = Color.parseColor("#BDBDBD")

            holder.binding.tvTag.setStateStrokeColor(borderColor, borderColor, borderColor)

            holder.binding.tvTag.setStateStrokeWidth(1.dpToPx(), 1.dpToPx(), 1.dpToPx())

            holder.binding.tvTag.setTextColor(
                    Color.BLACK
            )
        }

        holder.itemView.apply {
            setOnClickListener {

                // A tag of any other shape leaves userTag or finalPos null, and the click does nothing.
                val (first, data) = when (val x = it.tag) {
                    is Pair<*, *> -> x
                    else -> null to null
                }

                var finalPos: Int? = null
                val userTag = data?.let {
                    if (it is UserTag && first is Int) {
                        finalPos = first
                        it
                    } else null
                }

                selectable = selectedTags.size < maxSelectCount

                if (userTag != null && finalPos != null) {

                    // Membership is checked with the tag captured at bind time. The removal and
                    // the listener call use the tag read back from the view.
                    if (selectedTags.contains(tag)) {
                        selectedTags.remove(userTag)
                        selectionListener?.invoke(groupId, emptySet(), setOf(userTag))
                    } else {
                        // The cap is five tags across all groups, as counted by the parent
                        // adapter, not this group's maxSelectCount. With no parent the count is 0,
                        // so adding always succeeds.
                        if ((parentAdapter?.getAllSelectedTags()?.size ?: 0) >= 5) {
                            "最多选择5个标签".showToast()
                        } else {
                            selectedTags.add(userTag)
                            selectionListener?.invoke(groupId, setOf(userTag), emptySet())
                        }

                    }

                    // Rebinds only the clicked row so that its look matches selectedTags. finalPos
                    // is non-null at this point, so the 0 fallback is never used.
                    notifyItemChanged(finalPos?:0)

                    TagsLogger.logger.i(TAG, "onTagSelected :: $pos")
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaleTagContentHolder {
        return MaleTagContentHolder(
                TagsItemContentMaleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int = tags.size

    /**
     * Receives the group id, the tags just added and the tags just removed. Each click that
     * changes the selection passes one tag in exactly one of the two sets. It is not called when
     * the cap blocks an add.
     */
    private var selectionListener: ((groupId: Int, selected: Set<UserTag>, unselected: Set<UserTag>) -> Unit)? = null
    fun setSelectionListener(listener: (groupId: Int, selected: Set<UserTag>, unselected: Set<UserTag>) -> Unit) {
        this.selectionListener = listener
    }
}
