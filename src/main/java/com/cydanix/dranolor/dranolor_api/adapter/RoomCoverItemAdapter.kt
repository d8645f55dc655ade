/*
 * Shows room cover images, each with a footer and a title button whose label and selected state
 * mark the cover whose cover_id matches the stored selected id. The adapter keeps its own copy of
 * the caller's list plus that id. Tapping an unselected cover only reports it; the caller moves
 * the mark with setSelectedCoverId or setCovers, and both redraw every item.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.bean.RoomCoverItemBean
import com.cydanix.dranolor.dranolor_api.databinding.ItemPublicLiveRoomCoverBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.load

class RoomCoverItemAdapter : RecyclerView.Adapter<RoomCoverItemAdapter.CoverVH>() {
    private val covers = ArrayList<RoomCoverItemBean>()
    private var selectedCoverId: Int = 0
    private var onCoverSelected: ((RoomCoverItemBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverVH {
        val binding = ItemPublicLiveRoomCoverBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CoverVH(binding)
    }

    override fun onBindViewHolder(holder: CoverVH, position: Int) {
        val item = covers.getOrNull(position) ?: return
        val selected = item.cover_id == selectedCoverId
        holder.binding.coverImage.load(item.cover_url, isCircle = false)
        holder.binding.footer.isSelected = selected
        holder.binding.title.isSelected = selected
        // The selected cover shows the in-use label and every other cover shows the switch label.
        holder.binding.title.text = if (selected) "使用中" else "切换"
        holder.binding.title.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // selected is captured when the item is bound. It stays current because every
                // change of the selected id rebinds all items, and tapping the cover already in
                // use does nothing.
                if (!selected) {
                    onCoverSelected?.invoke(item)
                }
            }
        })
    }

    override fun getItemCount(): Int = covers.size

    fun setCovers(list: List<RoomCoverItemBean>?, selected: Int) {
        covers.clear()
        list?.let { covers.addAll(it) }
        selectedCoverId = selected
        notifyDataSetChanged()
    }

    fun setOnCoverSelectedListener(listener: ((RoomCoverItemBean) -> Unit)?) {
        onCoverSelected = listener
    }

    fun setSelectedCoverId(coverId: Int) {
        selectedCoverId = coverId
        notifyDataSetChanged()
    }

    /**
     * Returns the first position whose cover_id matches, or -1 when none does, as indexOfFirst
     * does.
     */
    fun indexOfCover(coverId: Int): Int {
        return covers.indexOfFirst { it.cover_id == coverId }
    }

    class CoverVH(val binding: ItemPublicLiveRoomCoverBinding) :
        RecyclerView.ViewHolder(binding.root)
}
