/*
 * Draws room-cover category tabs and highlights, through the label's selected state, the tab whose
 * category_id equals the stored selected id. Taps only report the category to the listener. The
 * highlight moves when the caller passes a new id to setSelectedCategoryId or setCategories, and
 * each of these rebinds every tab.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.bean.RoomCoverCategoryBean
import com.cydanix.dranolor.dranolor_api.databinding.ItemPublicLiveRoomCoverTabBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class RoomCoverCategoryAdapter : RecyclerView.Adapter<RoomCoverCategoryAdapter.TabVH>() {
    private val categories = ArrayList<RoomCoverCategoryBean>()
    /**
     * Matched against category_id, not a position. An id missing from the list leaves no tab
     * highlighted, and repeated ids highlight every match.
     */
    private var selectedCategoryId: Int = 0
    private var onCategorySelected: ((RoomCoverCategoryBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
        val binding = ItemPublicLiveRoomCoverTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TabVH(binding)
    }

    override fun onBindViewHolder(holder: TabVH, position: Int) {
        val item = categories.getOrNull(position) ?: return
        val selected = item.category_id == selectedCategoryId
        // A null name shows as empty text.
        holder.binding.label.text = item.name.orEmpty()
        holder.binding.label.isSelected = selected
        holder.binding.label.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                onCategorySelected?.invoke(item)
            }
        })
    }

    override fun getItemCount(): Int = categories.size

    fun setCategories(list: List<RoomCoverCategoryBean>?, selected: Int) {
        categories.clear()
        list?.let { categories.addAll(it) }
        selectedCategoryId = selected
        notifyDataSetChanged()
    }

    fun setOnCategorySelectedListener(listener: ((RoomCoverCategoryBean) -> Unit)?) {
        onCategorySelected = listener
    }

    fun setSelectedCategoryId(categoryId: Int) {
        selectedCategoryId = categoryId
        notifyDataSetChanged()
    }

    class TabVH(val binding: ItemPublicLiveRoomCoverTabBinding) :
        RecyclerView.ViewHolder(binding.root)
}
