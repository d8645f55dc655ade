/*
 * Renders a row of selectable tabs where the selected tab gets white text and a selected
 * background and the rest get grey text. Selection is stored as an item and compared by mode, so
 * every item sharing the selected mode is highlighted. setData, selectItem and taps each rebind
 * all rows; setData and taps also report an index and item to the listener.
 */
package com.daltavia.business.moment.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.core.common.data.live.TtRoomTabItem
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.ItemRecomRoomTabsBinding

class TtRecomRoomTabsAdapter : RecyclerView.Adapter<TtRecomRoomTabsAdapter.RecomRoomTabsViewHolder>() {

    private var selectedItem: TtRoomTabItem? = null
    val items = mutableListOf<TtRoomTabItem>()
    private var onItemSelectedListener: ((Int,TtRoomTabItem?) -> Unit)? = null

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemSelectedListener(action : (Int, TtRoomTabItem?) -> Unit) {
        onItemSelectedListener = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecomRoomTabsViewHolder {
        val binding = ItemRecomRoomTabsBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return  RecomRoomTabsViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun selectItem(position: Int) {
        // An out-of-range position clears the selection instead of throwing, and the listener is
        // not called here.
        selectedItem = items.getOrNull(position)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecomRoomTabsViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tabText.text = item.name
            val isSelected = item.mode == selectedItem?.mode
            tabText.setTextColor(Color.parseColor(if (isSelected) "#FFFFFF" else "#666666"))
            tabText.setBackgroundResource(if (isSelected) R.drawable.bg_home_moment_selected_tab else R.drawable.bg_home_moment_um_selected_tab)
            root.setOnClickListener {
                selectedItem = item
                notifyDataSetChanged()
                // indexOf returns the first equal item, so if the list holds equal items the
                // reported index can differ from the tapped position.
                onItemSelectedListener?.invoke(items.indexOf(item),selectedItem)
            }
        }
    }

    class RecomRoomTabsViewHolder(val binding: ItemRecomRoomTabsBinding) : RecyclerView.ViewHolder(binding.root)


    fun setData(data: List<TtRoomTabItem>) {
        /**
         * Replaces existing items. The first element is selected and reported as index 0, or
         * null when data is empty.
         */
        items.clear()
        items.addAll(data)
        selectedItem = data.firstOrNull()
        notifyDataSetChanged()
        onItemSelectedListener?.invoke(0,selectedItem)
    }
}
