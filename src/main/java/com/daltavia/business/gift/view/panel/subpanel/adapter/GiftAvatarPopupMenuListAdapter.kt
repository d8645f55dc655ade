/*
 * Shows a list of members as avatar and nickname rows inside a popup window. Each row's click
 * hands its position and member to the registered listener, dismisses the popup and records the
 * click for tracking. The listener can be set at any time through setListener, because it is only
 * read when a row is clicked.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import gift.R
import imageload.loadImage
import app.util.isNullString

class GiftAvatarPopupMenuListAdapter(
    var context: Context,
    var menuList: List<Member>?,
    var popupWindow: PopupWindow?
) : RecyclerView.Adapter<GiftAvatarPopupMenuListAdapter.MenuViewHolder>() {

    private var listener: MenuItemClickListener? = null

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never asked to index into a null
        // list.
        return menuList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val member = menuList?.get(position)
        // A null member leaves the row's nickname and avatar unset, because the safe calls pass
        // null along.
        holder.nicknameView.text = member?.nickname
        // Fall back to avatar_url when avatar is empty
        val avatar = if (isNullString(member?.avatar)) member?.avatar_url else member?.avatar
        loadImage(holder.avatarView, avatar, isCircle = true)

        // Position and member are captured when the row is bound, while listener and popupWindow
        // are read only at click time, so a listener set after binding still receives the click.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position, member)
            // The listener is notified before the popup is dismissed; a null popupWindow skips the
            // dismissal.
            popupWindow?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.gift_item_avatar_popup_menu, parent, false)
        return MenuViewHolder(itemView)
    }

    fun setListener(listener: MenuItemClickListener?) {
        this.listener = listener
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.giftItemAvatarPopMenuImage)
        val nicknameView: TextView = itemView.findViewById(R.id.giftItemAvatarPopMenuName)
    }

    interface MenuItemClickListener {
        fun onItemClick(position: Int, member: Member?)
    }
}
