/*
 * Displays Member rows, each with avatar, nickname, family title and an action button. setData
 * fills the private members list and redraws every row, and removeMember later drops a single row
 * by id. onBindViewHolder reads onItemClick and onAvatarClick only when a click happens, so the
 * callbacks may be assigned before or after rows are bound.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader

class LeagueAppointmentAdapter() :
    RecyclerView.Adapter<LeagueAppointmentAdapter.LeagueAppointmentViewHolder>() {
    /**
     * Looks up its child views once, when the holder is created, so binding only sets values.
     */
    class LeagueAppointmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var constraintLayout: ConstraintLayout =
            itemView.findViewById(DranolorApiConstants.layout_root)


        val avatarView: ImageView = itemView.findViewById(DranolorApiConstants.iv_avatar)


        val nicknameView: TextView = itemView.findViewById(DranolorApiConstants.tv_nickname)


        val familyTitleView: TextView = itemView.findViewById(DranolorApiConstants.tv_family_title)


        val actionView: TextView = itemView.findViewById(DranolorApiConstants.tv_action)


    }

    /**
     * Holds its own copy of the rows, so later changes to the caller's list are not seen.
     */
    private var members: ArrayList<Member> = ArrayList()

    var onItemClick: ((Member) -> Unit)? = null

    var onAvatarClick: ((Member) -> Unit)? = null

    override fun onBindViewHolder(holder: LeagueAppointmentViewHolder, i: Int) {
        val member = members[i] ?: return
        // avatar is used only when avatar_url is null.
        ImageLoader.loadImage(
            holder.avatarView,
            member.avatar_url ?: member.avatar, DrawableIds.avatar_placeholder,
            true
        )
        holder.nicknameView.text = member.nickname
        holder.familyTitleView.text = member.family?.title_theme
        // A new listener is set on every bind, so a recycled holder reports the member at its
        // current position.
        holder.actionView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClick?.invoke(member)
            }
        })
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onAvatarClick?.invoke(member)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeagueAppointmentViewHolder {
        val contentView = LayoutInflater
            .from(parent.context)
            .inflate(
                LayoutIds.item_league_appointment
                , parent
                , false
            )
        return LeagueAppointmentViewHolder(contentView)
    }


    /**
    * 去除受邀成员
     */
    fun removeMember(member: Member?) {
        var memberIndex = -1
        // The scan does not stop at a match, so if several entries share the id, the last one is
        // removed. With no match, memberIndex stays -1 and nothing changes.
        members.forEachIndexed { index, invitedMember ->
            if (invitedMember?.id == member?.id) {
                memberIndex = index
            }
        }
        if (memberIndex != -1) {
            members.removeAt(memberIndex)
            // Notifying one removal keeps the other rows' holders instead of redrawing the whole
            // list.
            notifyItemRemoved(memberIndex)
        }

    }


    override fun getItemCount(): Int {
        return members.let {
            it.size
        }
    }


    /**
     * A null list is ignored and the current rows stay. Any other list, even an empty one,
     * replaces all rows.
     */
    fun setData(list: List<Member>?) {
        if (list != null) {
            members.clear()
            members.addAll(list)
            notifyDataSetChanged()
        }
    }
}
