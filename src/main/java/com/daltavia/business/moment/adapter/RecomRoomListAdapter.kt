/*
 * Keeps the rooms in its own list, which setData fills or extends, and binds each row's cover,
 * title and leader nickname. Row taps go to the callback set by setOnItemClick.
 */
package com.daltavia.business.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.PublicRoomListData
import com.daltavia.business.moment.databinding.ItemRecomRoomBinding
import imageload.ImageLoader

/** The rooms of a play-together tab, two a row: cover, title and host; a click hands the room over. */
class RecomRoomListAdapter : RecyclerView.Adapter<RecomRoomListAdapter.Holder>() {
    private val rooms = mutableListOf<PublicRoomListData>()
    private var onItemClick: ((Int, PublicRoomListData) -> Unit)? = null

    fun setOnItemClick(action: (Int, PublicRoomListData) -> Unit) {
        onItemClick = action
    }

    /** [refresh] replaces the list; otherwise [list] is appended (a further page). */
    fun setData(refresh: Boolean, list: List<PublicRoomListData>) {
        if (refresh) rooms.clear()
        rooms.addAll(list)
        // The whole list is redrawn even when rows are only appended.
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects later setData calls.
     */
    fun getRoomList(): List<PublicRoomListData> = rooms

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRecomRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val room = rooms[position]
        holder.binding.apply {
            ImageLoader.load(ivCover, room.cover_url, 8)
            tvTitle.text = room.title_theme
            // Left empty when ext or leader is missing.
            tvLeader.text = room.ext?.leader?.nickname
            // The position is read at tap time and is NO_POSITION (-1) if the row has been
            // removed; the room passed is the one bound.
            root.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition, room) }
        }
    }

    class Holder(val binding: ItemRecomRoomBinding) : RecyclerView.ViewHolder(binding.root)
}
