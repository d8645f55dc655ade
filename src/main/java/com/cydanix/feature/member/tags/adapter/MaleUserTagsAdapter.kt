/*
 * Lays out tag groups as title rows and content rows. Each content row nests a flex-wrapped
 * RecyclerView with its own MaleUserTagListAdapter. The outer adapter keeps the selection for all
 * groups in one map keyed by group id. Inner adapters start from that map and report additions and
 * removals back, and the full selection then goes to the listener.
 */
package com.cydanix.feature.member.tags.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.bean.UserTagGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.mltech.cyrerex.R

/**
 * The male tag page's list: a title row (type 1) and a tag row (type 2) per group. Selection is kept per group
 * and capped at [maxCount] over all groups (by [MaleUserTagListAdapter]).
 */
class MaleUserTagsAdapter(
    private val maxCount: Int,
    private val groups: List<Pair<Int, UserTagGroup>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Maps each group id to its selected tags. Groups with a null id share key 0.
     */
    private val selectedTags = HashMap<Int, HashSet<UserTag>>()
    private var onSelectionChanged: ((List<UserTag>) -> Unit)? = null

    fun setOnSelectionChanged(listener: (List<UserTag>) -> Unit) {
        onSelectionChanged = listener
    }

    /**
     * Flattens the sets in HashMap iteration order, which is unspecified, so the list does not
     * follow tap order.
     */
    fun getAllSelectedTags(): List<UserTag> = selectedTags.values.flatten()

    fun getSelectedTags(): List<UserTag> = getAllSelectedTags()

    override fun getItemCount() = groups.size

    /**
     * The pair's first value picks the row type: 2 is a content row, and any other value is a
     * title row.
     */
    override fun getItemViewType(position: Int) = groups[position].first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) MaleContentViewHolder(inflater.inflate(R.layout.male_tags_item_content, parent, false))
        else MaleTitleViewHolder(inflater.inflate(R.layout.male_tags_item_title, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = groups[position].second
        when (holder) {
            is MaleTitleViewHolder -> holder.titleView.text = group.tag_type_name
            is MaleContentViewHolder -> {
                // The layout manager is set once per holder, and recycled holders keep it.
                if (holder.recyclerView.layoutManager == null) {
                    holder.recyclerView.layoutManager = FlexboxLayoutManager(holder.itemView.context).apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                    }
                }
                // A new inner adapter is made on each bind and seeded from the stored selection.
                // Rows scrolled back into view therefore show their earlier picks.
                val adapter = MaleUserTagListAdapter(maxCount, group.tag_type_id ?: 0, group.tags ?: emptyList(), this)
                adapter.selectedTags.addAll(selectedTags[group.tag_type_id ?: 0].orEmpty())
                adapter.setSelectionListener { groupId, added, removed ->
                    val set = selectedTags.getOrPut(groupId) { HashSet() }
                    // Removals run before additions, so a tag that appears in both lists ends up
                    // selected.
                    set.removeAll(removed)
                    set.addAll(added)
                    onSelectionChanged?.invoke(getAllSelectedTags())
                }
                holder.recyclerView.adapter = adapter
            }
        }
    }
}
