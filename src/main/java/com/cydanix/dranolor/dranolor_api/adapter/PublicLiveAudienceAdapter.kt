/*
 * Shows audience avatars as circles from a nullable list. That list can be the caller's own,
 * because the constructor and updateList keep the reference passed in. setData empties the held
 * list and refills it. updateList takes the new list when the size or the order of ids changes,
 * and skips the redraw when the ids match position by position. Taps pass the bound member to the
 * callback set through setOnItemClickListener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.load

class PublicLiveAudienceAdapter(var context: Context, var friendList: MutableList<DranoLorMember>?) :
    RecyclerView.Adapter<PublicLiveAudienceAdapter.FriendListHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and taps do nothing while it is null.
     */
    private var onItemClick: ((DranoLorMember?) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendListHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.dranolor_item_public_live_audience, parent, false)
        return FriendListHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return friendList?.size ?: 0
    }

    override fun onBindViewHolder(holder: FriendListHolder, position: Int) {
        val member = friendList?.get(position)
        load(holder.avatarView, member?.avatar_url ?: member?.avatar, isCircle = true)
        holder.itemView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClick?.invoke(member)
            }
        })
    }

    fun setOnItemClickListener(listener: ((DranoLorMember?) -> Unit)?) {
        onItemClick = listener
    }

    class FriendListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = itemView.findViewById(R.id.ivAvatar)
    }

    /**
     * Clears and refills the held list itself, which may be the list given to the constructor or
     * to updateList. If no list is held, a new one is created first.
     */
    fun setData(data: List<DranoLorMember>?) {
        if (friendList == null) {
            friendList = mutableListOf()
        }
        friendList?.clear()
        data?.let {
            friendList?.addAll(data)
        }
        notifyDataSetChanged()

    }

    fun updateList(memberList: MutableList<DranoLorMember>?) {
        // A null or empty input clears the current rows. If no list is held, nothing is cleared
        // but a redraw still happens.
        if (memberList.isNullOrEmpty()) {
            friendList?.clear()
            notifyDataSetChanged()
            return
        }

        // If the counts differ, for example 3 against 4, the adapter keeps the new reference
        // without comparing entries.
        if (memberList.size != friendList?.size) {
            friendList = memberList
            notifyDataSetChanged()
            return
        }
        // 数量相同时，仅在成员id顺序变化时刷新
        var isEqual = true
        // Compares ids pair by pair. For [a,b,c] against [a,c,b], the mismatch at index 1 swaps in
        // the new list. With equal ids, the old objects stay in place even if their other fields
        // changed.
        for (index in 0 until (friendList?.size ?: 0)) {
            if (memberList.getOrNull(index)?.id == friendList?.getOrNull(index)?.id) {
                continue
            }
            isEqual = false
            break
        }
        if (!isEqual) {
            friendList = memberList
            notifyDataSetChanged()
        }
    }

}
