/*
 * Lists the family's party rooms, each with a cycling background, the room avatar, its title,
 * online-user avatars up to the number of slots in the item layout, and an online count, and
 * passes item taps to a listener. The room list is changed in place: replaceData clears and
 * refills it, and addData appends only rooms whose id is not already held. Both then refresh the
 * whole list. When rooms is null, both methods leave it null and the list stays empty.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyMemberRoomListNewBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyPartyRoomListBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.loadImage
import app.util.isNullString

class NewFamilyMemberRoomListAdapter(
    var rooms: MutableList<FamilyPartyRoomListBean>?
) : RecyclerView.Adapter<NewFamilyMemberRoomListAdapter.MemberRoomViewHolder>() {
    private var clickListener: RoomClickListener? = null
    var roomIdSet: MutableSet<Int> = mutableSetOf()
    /**
     * Backgrounds cycle by position modulo three; for example, position 4 gives 4 % 3 = 1 and the
     * second background.
     */
    var backgroundByIndex: Map<Int, Int> = mapOf(
        0 to R.drawable.bg_family_room_item_first,
        1 to R.drawable.bg_family_room_item_second,
        2 to R.drawable.bg_family_room_item_third,
    )

    interface RoomClickListener {
        fun onRoomClick(bean: FamilyPartyRoomListBean?)
    }

    class MemberRoomViewHolder(itemBinding: ItemFamilyMemberRoomListNewBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun getItemCount(): Int {
        return rooms?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberRoomViewHolder {
        val binding = ItemFamilyMemberRoomListNewBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_family_member_room_list_new, parent, false))
        return MemberRoomViewHolder(binding)
    }

    /**
     * Refills the existing list rather than swapping the reference, so any other holder of that
     * list sees the change.
     */
    fun replaceData(list: List<FamilyPartyRoomListBean>?) {
        this.rooms?.clear()
        list?.let { this.rooms?.addAll(it) }
        notifyDataSetChanged()
    }

    fun setClickListener(listener: RoomClickListener) {
        clickListener = listener
    }

    fun addData(list: List<FamilyPartyRoomListBean>?) {
        list?.let {
            // Held rooms with a null id are recorded as 0, so an incoming room with id 0 is then
            // treated as already present.
            val existRoomIdSet = mutableSetOf<Int>()
            rooms?.forEach { bean ->
                existRoomIdSet.add(bean.id ?: 0)
            }
            val addList = mutableListOf<FamilyPartyRoomListBean>()
            it.forEach { bean ->
                if (!existRoomIdSet.contains(bean.id)) {
                    addList.add(bean)
                }
            }
            rooms?.addAll(addList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MemberRoomViewHolder, position: Int) {
        // getOrNull lets the bind run with a null bean, which gives a blank title and a count of
        // zero.
        val bean = rooms?.getOrNull(position)
        holder.binding.apply {
            contentLayout.setBackgroundResource((backgroundByIndex[position % 3] ?: R.drawable.bg_family_room_item_first))
            //头像
            loadImage(holder.binding.avatarImage, bean?.avatar_url)
            //房间名称
            infoText.text = bean?.title_theme ?: ""
            //头像列表
            flOnlineAvatars.children.forEachIndexed { index, view ->
                val onlineAvatar = bean?.online_avatar_list?.getOrNull(index)
                if (onlineAvatar.isNullString()) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    (view as? ImageView)?.apply {
                        loadImage(this, onlineAvatar, isCircle = true)
                    }
                }
            }
            //在线人数
            nameText?.text = "${bean?.online_avatar_list?.size ?: 0}人在线"
        }

        // The listener is created again on each bind and captures this position's bean, which may
        // be null.
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                clickListener?.onRoomClick(bean)
            }
        })
    }
}
