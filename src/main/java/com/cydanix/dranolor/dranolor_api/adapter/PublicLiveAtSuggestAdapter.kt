/*
 * Shows the mention suggestions for a public live room. There are two kinds of row: an "all
 * members" entry showing a member count, and member rows showing an avatar, nickname, family role
 * and wealth level. setItems replaces the whole list and redraws it, and each bound row passes
 * taps to the onClick given to the constructor. Because rows are recycled, each branch of bind
 * sets the visibility of every view it toggles, so nothing is left over from the row's previous
 * item.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import family.FamilyRoles
import imageload.load

/**
 * 公开麦@联想列表Adapter
 * 支持：所有人、普通成员（头像/昵称/家族角色/财富等级）
 */
class PublicLiveAtSuggestAdapter(
    private val onClick: (Recipient) -> Unit
) : RecyclerView.Adapter<PublicLiveAtSuggestAdapter.VH>() {
    private val items = mutableListOf<Recipient>()
    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adpt_at_suggest, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.bind(item, onClick = onClick)
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until the next call. Every row is then redrawn.
     */
    fun setItems(list: List<Recipient>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatarView: ImageView = itemView.findViewById(R.id.ivAvatar)
        private val allMembersText: TextView = itemView.findViewById(R.id.tvAllMembers)
        private val titleText: TextView = itemView.findViewById(R.id.tvTitle)
        private val roleText: TextView = itemView.findViewById(R.id.tvRole)
        private val levelText: TextView = itemView.findViewById(R.id.tvLevel)
        private val tipText: TextView = itemView.findViewById(R.id.tvTip)
        fun bind(item: Recipient, onClick: (Recipient) -> Unit) {
            when (item) {
                is Recipient.AllRecipient -> {
                    avatarView.visibility = View.GONE
                    allMembersText.visibility = View.VISIBLE
                    // A member count of 12 gives the title "所有人（12）".
                    titleText.text = "所有人（${item.memberCount}）"
                    tipText.visibility = View.VISIBLE
                    tipText.text = "提示所有成员"
                    // 隐藏角色和等级标签
                    roleText.visibility = View.GONE
                    levelText.visibility = View.GONE
                }
                is Recipient.MemberRecipient -> {
                    val m = item.member
                    avatarView.visibility = View.VISIBLE
                    allMembersText.visibility = View.GONE
                    // Takes the first non-null source in this order: realAvatar, then avatar_url,
                    // then avatar.
                    load(
                        avatarView,
                        m.realAvatar ?: m.avatar_url ?: m.avatar,
                        isCircle = true
                    )
                    // A null nickname sets empty text, so a recycled row never keeps the previous
                    // member's name.
                    titleText.text = "${m.nickname.orEmpty()}"
                    tipText.visibility = View.GONE
                    
                    // 显示家族角色标签
                    val familyRole = m.family_role ?: -1
                    val roleName = FamilyRoles.getRoleLabel(familyRole)
                    if (!roleName.isNullOrBlank()) {
                        roleText.visibility = View.VISIBLE
                        roleText.text = roleName
                    } else {
                        roleText.visibility = View.GONE
                    }
                    
                    // 显示财富等级（仅大于0时）
                    val wealthLv = m.wealth_info?.wealth_lv?.takeIf { it > 0 }
                    if (wealthLv != null) {
                        levelText.visibility = View.VISIBLE
                        levelText.text = "Lv.$wealthLv"
                    } else {
                        levelText.visibility = View.GONE
                    }
                }
            }
            // A new listener is attached on every bind and captures this item, so a recycled row
            // reports the item it currently shows.
            itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onClick(item)
                }

            })
        }
    }
}
