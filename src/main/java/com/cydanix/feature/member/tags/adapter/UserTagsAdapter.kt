/*
 * Builds a sectioned list of tag groups, where each entry in groups is a (view type, group) pair.
 * Type 2 rows hold a nested, wrapping RecyclerView of that group's tags, and any other type is
 * drawn as a title showing the group's selected/max count. One UserTagListAdapter per group is
 * cached in tagListAdapters, keyed by tag_type_id, with null read as 0. Its listener merges each
 * change into selectedTags, sends the flattened selection to onSelectionChanged and redraws the
 * type 1 rows so their counts update.
 */
package com.cydanix.feature.member.tags.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.feature.member.tags.TagsLayout
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.bean.UserTagGroup
import com.cydanix.feature.member.tags.logger

/**
 * The order of groups sets the row order, and pair.first is the view type used for each row.
 */
class UserTagsAdapter(
        /**
         * 所有的标签数据
         */
        var groups: List<Pair<Int, UserTagGroup>>,
        private var onSelectionChanged: ((tags: List<UserTag>) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 日志标记
     */
    private var logTag: String = UserTagsAdapter::class.java.simpleName
    /**
     * 保存的选中的标签，key是分组id，value是选中的标签集合
     */
    private var selectedTags = HashMap<Int, HashSet<UserTag>>()
    /**
     * 每个分组的标签列表适配器，key是分组id
     */
    private val tagListAdapters = HashMap<Int, UserTagListAdapter>()

    /**
     * This is filled from the first parent seen in onCreateViewHolder and is not replaced after
     * that.
     */
    var context: Context? = null

    override fun getItemCount(): Int {
        return groups.size
    }

    /**
     * onCreateViewHolder turns 2 into a content row and any other value into a title row.
     */
    override fun getItemViewType(position: Int): Int {
        val pair = groups[position]
        return pair.first
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pair = groups[position]
        val itemType = pair.first
        val data = pair.second
        when (holder) {
            is TitleViewHolder -> {
                holder.textView?.let { textView ->
                    val selectedCount = selectedTags[data.tag_type_id ?: 0]?.size ?: 0
                    val maxSelectCount = data.maxSelectCount ?: 6
                    textView.text = "${data.tag_type_name}(${selectedCount}/${maxSelectCount})"
                }
            }
            is ContentViewHolder -> {
                val recyclerView: RecyclerView? = holder.recyclerView
                // The child adapter is built once per group and kept. A holder showing another
                // group's adapter is given this group's adapter.
                if (recyclerView?.adapter == null || recyclerView?.adapter !== tagListAdapters[data.tag_type_id ?: 0]) {
                    // Row direction with wrapping lets the chips flow onto new lines.
                    val layoutManager = FlexboxLayoutManager(holder.itemView.context)
                    layoutManager.flexDirection = FlexDirection.ROW //主轴为水平方向，起点在左端。
                    layoutManager.flexWrap = FlexWrap.WRAP //按正常方向换行
                    holder.recyclerView?.layoutManager = layoutManager
                    // A missing maxSelectCount caps selection at 6 here, as the title text
                    // shows for the same group.
                    val adapter = tagListAdapters[data.tag_type_id ?: 0] ?: UserTagListAdapter(data.maxSelectCount
                            ?: 6, data.tag_type_id ?: 0, data.tags ?: emptyList())
                    // Caching means a group's child adapter, and the selection it holds, survives
                    // when its row is recycled and bound again.
                    tagListAdapters[data.tag_type_id ?: 0] = adapter
                    // The listener is set again each time the adapter is attached, which replaces
                    // the earlier closure.
                    adapter.setOnTagSelectedListener { groupId, addedTags, removedTags ->
                        if (!selectedTags.containsKey(groupId)) {
                            // A group's set is created on its first change.
                            selectedTags[groupId] = HashSet<UserTag>()
                        }
                        // Removals are applied before additions, matching the one-tag change sets
                        // the child sends.
                        selectedTags[groupId]?.removeAll(removedTags)
                        selectedTags[groupId]?.addAll(addedTags)

                        logger.i(logTag, "onBindViewHolder :: groupId = $groupId, added = $addedTags, removed = $removedTags, selected = $selectedTags")

                        // This runs after the merge, so the callback sees the updated selection of
                        // every group.
                        onSelectionChanged?.invoke(getSelectedTagList())
                        // 刷新所有标题条目的已选数量
                        groups.forEachIndexed { index, pair ->
                            val itemType = pair.first
                            val data = pair.second
                            // Only rows typed 1 are redrawn, which refreshes their selected
                            // counts.
                            if (itemType == 1) {
                                notifyItemChanged(index)
                            }

                        }
                    }
                    holder.recyclerView?.adapter = adapter
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the first parent's context is kept.
        if (context == null) { //存下context
            context = parent.context
        }
        if (viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(TagsLayout.tags_item_group_content, parent, false)
            return ContentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(TagsLayout.tags_item_group_title, parent, false)
            return TitleViewHolder(view)
        }
    }


    /**
     * Tags follow the HashMap's iteration order, not the order of groups, and the list is empty
     * when nothing is selected.
     */
    fun getSelectedTagList(): List<UserTag> {
        val result = ArrayList<UserTag>()
        selectedTags.forEach {
            result.addAll(it.value)
        }
        return result
    }


    companion object
}
