/*
 * Binds party room entries to rows that show the leader avatar, title, live markers, up to three
 * online avatars and two counters. Rows clicked are passed to a callback set through
 * setOnItemClickListener. Data enters only through updateData, which either replaces or extends
 * items and then rebinds every row.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.databinding.ItemPartyRoomListTtBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.ids.DrawableIds
import imageload.ImageLoader

/**
 *description :派对房列表适配器
 */
class TtPartyRoomListAdapter : RecyclerView.Adapter<TtPartyRoomListAdapter.ItemPartyRoomHolder>() {

    /**
     * Defaults to a no-op, so clicks before setOnItemClickListener is called do nothing.
     */
    private var listener: (PublicRoomListData) -> Unit = {}
    /**
     * The setter is private, so outside code changes the list only through updateData, which also
     * notifies the adapter.
     */
    var items = mutableListOf<PublicRoomListData>()
        private set

    class ItemPartyRoomHolder(mBinding: ItemPartyRoomListTtBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val binding = mBinding
    }

    override fun onBindViewHolder(holder: ItemPartyRoomHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            ImageLoader.loadImage(ivLeaderAvatar, item?.ext?.leader?.avatar_url, DrawableIds.avatarPlaceholder)
            tvTitle.text = item?.title_theme

            //房间已开启直播
            ivLiveIcon.visibility = if (item.show_type == 12) View.VISIBLE else View.GONE
            //房间直播中
            vLiveStatus.visibility = if (item.show_type == 12) View.VISIBLE else View.GONE
            //房间头像
            loadOnlineAvatar(ivOnlineAvatar1, item.online_avatar_list?.getOrNull(0))
            // getOrNull returns null past the end of the avatar list, which hides that slot; for
            // example, a two-entry list hides the third avatar.
            loadOnlineAvatar(ivOnlineAvatar2, item.online_avatar_list?.getOrNull(1))
            loadOnlineAvatar(ivOnlineAvatar3, item.online_avatar_list?.getOrNull(2))
            // A missing count shows as "0" rather than "null".
            tvLiveCount.text = (item.live_count ?: 0).toString()
            tvSortValue.text = (item.sort_value ?: 0).toString()

            // A fresh listener is set on every bind so that a recycled row reports the item now
            // bound to it.
            root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    item?.let { listener.invoke(it) }
                }
            })
        }
    }

    /**
     * Hides the view for a null or empty URL so a recycled row does not keep the previous room's
     * avatar; otherwise it shows the view and loads the image cropped to a circle.
     */
    private fun loadOnlineAvatar(avatarView: ImageView?, avatarUrl: String?) {
        if (avatarUrl.isNullOrEmpty()) {
            avatarView?.visibility = View.GONE
        } else {
            avatarView?.visibility = View.VISIBLE
            ImageLoader.loadImage(avatarView, avatarUrl, circle = true)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemPartyRoomHolder {
        val binding = ItemPartyRoomListTtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemPartyRoomHolder(binding)
    }

    /**
     * When isRefresh is true the list is cleared before adding; when false the data is appended,
     * and every row is rebound in both cases.
     */
    fun updateData(isRefresh: Boolean, data: MutableList<PublicRoomListData>) {
        if (isRefresh) items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(action: (PublicRoomListData) -> Unit) {
        this.listener = action
    }

}
