/*
 * Shows a horizontal list of family members, each item with an animated avatar, a role label and a
 * nickname, and passes avatar taps to a listener set through setClickListener. onBindViewHolder
 * resolves the member's brand asset path, shows it and stores it in the avatar view's tag.
 * onViewAttachedToWindow reads that tag back to show the avatar again when the item returns to the
 * screen, and onViewDetachedFromWindow stops the avatar effect. Both window callbacks skip holders
 * whose adapter position falls outside the current member list.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import assets.AssetUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import family.FamilyRoles
import app.kit.dpToPx

/**
 * members is a public var and a null list counts as empty; the adapter calls no notify method
 * itself, so a caller that replaces the list must notify the adapter.
 */
class NewFamilyInfoMemberListAvatarAdapter(
    var members: List<Member>?
) : RecyclerView.Adapter<NewFamilyInfoMemberListAvatarAdapter.MemberListHorizontalViewHolder>() {
    /**
     * Null until setClickListener is called, and taps before then are dropped by the safe call.
     */
    private var clickListener: MemberClickListener? = null

    interface MemberClickListener {
        fun onMemberClick(member: Member)
    }

    class MemberListHorizontalViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val avatarView: UiKitAvatarView = v.findViewById(R.id.avatar_view)
        val labelView: TextView = v.findViewById(R.id.tv_role_label)
        val nicknameView: TextView = v.findViewById(R.id.tv_nickname)
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberListHorizontalViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_family_info_member_avatar, parent, false)
        return MemberListHorizontalViewHolder(view)
    }

    /**
     * The asset path comes only from the tag set during bind, so this relies on onBindViewHolder
     * having run for this holder first; a missing or non-String tag passes null.
     */
    override fun onViewAttachedToWindow(holder: MemberListHorizontalViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is -1 when the holder is no longer tied to data, for example after a
        // removal, so the range check below guards the list access.
        val position = holder.adapterPosition
        if (position >= 0 && position < (members?.size ?: 0)) {
            val member = members?.get(position)
            holder.avatarView.showAvatarWithPath(member?.avatar_url, holder.avatarView.tag as? String)
        }
    }

    override fun onViewDetachedFromWindow(holder: MemberListHorizontalViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.adapterPosition
        if (position < 0 || position >= (members?.size ?: 0)) {
            return
        }
        holder.avatarView.stopAvatarEffect()
    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    fun setClickListener(listener: MemberClickListener) {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: MemberListHorizontalViewHolder, position: Int) {
        // If members is null nothing is bound, and the holder keeps whatever the previous item
        // left in its views.
        members?.get(position)?.let { member ->
            holder.avatarView.let { avatarView ->
                avatarView.setPadding(0.dpToPx(), 0.dpToPx())
                avatarView.setMargin(5.dpToPx(), 0)
                avatarView.showStaticAvatarAsDefault(true)
                val avatarSvgaAssets = member.brand?.svga_name
                val context = holder.itemView.context
                // The path is resolved again on every bind from the brand's svga_name, which is
                // null when the member has no brand.
                val avatarAssets = AssetUtils.getFilePath(context, avatarSvgaAssets)
                avatarView.showAvatarWithPath(member.avatar_url, avatarAssets)
                // Stored so onViewAttachedToWindow can show the same asset again without resolving
                // it.
                avatarView.tag = avatarAssets
                // The listener captures this bind's member, so a later bind with another member
                // replaces it.
                avatarView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        clickListener?.onMemberClick(member)
                    }
                })
            }
            member.let {
                // The effective role only picks the label style, while the label text comes from
                // getMemberRoleLabel.
                val role = FamilyRoles.getEffectiveRole(it)
                holder.labelView.text = FamilyRoles.getMemberRoleLabel(member)
                // Both branches set the background and the text color, so a recycled view never
                // keeps the style of its previous member.
                if (FamilyRoles.isLeaderRole(role)) {
                    holder.labelView.setBackgroundResource(R.drawable.bg_family_role_leader)
                    holder.labelView.setTextColor(Color.WHITE)
                } else {
                    holder.labelView.setBackgroundResource(R.drawable.bg_family_role_member)
                    holder.labelView.setTextColor(Color.parseColor("#0095FF"))
                }
            }
            holder.nicknameView.text = member.nickname
        }
    }
}
