/*
 * Shows rooms as list rows through view binding, each with a cover, title, optional game tag, host
 * avatar and name, and online count. updateItems either replaces or appends to items and then
 * redraws the whole list. A row click hands its room to the lambda set by setOnItemClick.
 */
package com.cyrerex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.databinding.JhItemRoomListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader
import res.R

class JhRoomListAdapter : RecyclerView.Adapter<JhRoomListAdapter.ViewHolder>() {

    private var items: MutableList<PublicRoomListData> = mutableListOf()

    /**
     * Defaults to a no-op, so clicks before setOnItemClick is called do nothing.
     */
    private var onItemClick: (PublicRoomListData) -> Unit = {}

    /**
     * Returns the mutable backing list typed as read-only.
     */
    fun getItems(): List<PublicRoomListData> {
        return items
    }

    class ViewHolder(mBinding: JhItemRoomListBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val binding = mBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = JhItemRoomListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes directly, so the position must lie within items.
        val item = items[position]
        val binding = holder.binding
        ImageLoader.load(
            binding.cover,
            if (item.cover_url.isNullOrEmpty()) item.ext?.leader?.avatar_url else item.cover_url,
            R.drawable.jh_bg_placeholder
        )
        binding.title.text = item.title_theme
        val tag = item.ext?.game_card?.tag_name
        // The tag view is hidden when tag_name is null or empty.
        if (tag.isNullOrEmpty()) {
            binding.tag.visibility = View.GONE
        } else {
            binding.tag.text = tag
            binding.tag.visibility = View.VISIBLE
        }
        ImageLoader.load(binding.avatar, item.ext?.leader?.avatar_url, isCircle = true)
        // A missing leader or nickname leaves only the prefix text.
        binding.host.text = "主持：${item.ext?.leader?.nickname ?: ""}"
        binding.onlineCount.text = "${item.live_count ?: 0}"

        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                onItemClick(item)
            }
        })
    }

    fun setOnItemClick(action: (PublicRoomListData) -> Unit) {
        this.onItemClick = action
    }

    /**
     * A clear value of true replaces the list and false appends to it; either way
     * notifyDataSetChanged rebinds every row.
     */
    fun updateItems(clear: Boolean, data: List<PublicRoomListData>) {
        if (clear) {
            this.items.clear()
        }
        this.items.addAll(data)
        notifyDataSetChanged()
    }
}
