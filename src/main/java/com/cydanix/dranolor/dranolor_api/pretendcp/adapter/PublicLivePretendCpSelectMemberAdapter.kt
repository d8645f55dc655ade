/*
 * Shows a fixed set of mic-seat slots for picking a member. An empty slot shows a numbered seat
 * label and a check view. A filled slot shows the member's nickname highlighted, plus a selected
 * mark when its member_id is in selectedIds. updateData is the way to push new state: it changes
 * style, selectedIds and items together and redraws every row, but only when one of them differs
 * from what the adapter already holds. Taps on slots not yet picked go to the listener from
 * setOnItemClickListener, and taps on picked slots show a toast.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.cydanix.setHighlight
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.env.ToastUtils
import app.util.isNullString

internal class PublicLivePretendCpSelectMemberAdapter(
    var context: Context,
) : RecyclerView.Adapter<PublicLivePretendCpSelectMemberAdapter.SelectTargetItem>() {
    private var itemClickListener: ((DranoLorMember) -> Unit)? = null
    var items: List<DranoLorMember>? = null
    var style = 1
    private var selectedIds: List<String>? = null

    /**
     * Appends member_id values in list order with no separator, which gives updateData a single
     * string to compare. Only ids and their order count, so a change in nickname alone is not seen
     * as a change. A null list adds nothing.
     */
    fun joinMemberIds(members: List<DranoLorMember>?): String {
        val sb = StringBuilder()
        members?.forEach {
            sb.append(it.member_id)
        }
        return sb.toString()
    }

    override fun onBindViewHolder(
        holder: SelectTargetItem,
        position: Int,
    ) {
        var needShowCheckedMark = false
        val member = items?.getOrNull(position)
        // 该位置还没有选择人
        if (member?.id.isNullString()) {
            holder.nicknameView?.setHighlight(false)
            holder.selectedMark?.visibility = View.GONE
            holder.checkView?.visibility = View.VISIBLE
        } else {
            holder.nicknameView?.setHighlight(true)
            holder.checkView?.visibility = View.GONE
            // A member with no member_id is matched as an empty string.
            val isSelected = selectedIds?.contains(member?.member_id ?: "") ?: false
            needShowCheckedMark = isSelected
            if (needShowCheckedMark) {
                holder.selectedMark?.visibility = View.VISIBLE
            } else {
                holder.selectedMark?.visibility = View.GONE
            }
        }
        // Style sets the background and where seat numbers start. In style 1 the row at position 0
        // reads "1号麦". In style 2 numbering starts at 5, so position 2 reads "7号麦". For any other
        // style the view keeps the background and text from its previous bind.
        when (style) {
            1 -> {
                holder.nicknameView.setBackgroundResource(DrawableIds.bg_select_member_style1)
                holder.nicknameView?.text = member?.nickname ?: "${position + 1}号麦"
            }
            2 -> {
                holder.nicknameView.setBackgroundResource(DrawableIds.bg_select_member_style2)
                holder.nicknameView?.text = member?.nickname ?: "${position + 5}号麦"
            }
        }

        holder.nicknameView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // selectedIds is read again at tap time, so the check follows the latest
                // updateData, while member is the one captured at bind. A placeholder member with
                // a blank id that is not selected is still passed to the listener.
                if (selectedIds?.contains(member?.member_id ?: "") != true) {
                    member?.let {
                        itemClickListener?.invoke(it)
                    }
                } else {
                    ToastUtils.show("当前用户已被选")
                }
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SelectTargetItem {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    LayoutIds.item_pretend_cp_select_member,
                    parent,
                    false
                )

        return SelectTargetItem(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class SelectTargetItem(view: View) : RecyclerView.ViewHolder(view) {
        val nicknameView =
            view.findViewById<TextView>(DranolorApiConstants.tv_member_nickname)
        val checkView =
            view.findViewById<TextView>(DranolorApiConstants.tv_check)
        val selectedMark =
            view.findViewById<TextView>(DranolorApiConstants.tv_selected_mark)
    }

    fun updateData(
        memberList: List<DranoLorMember>?,
        style: Int,
        selectedIds: List<String>?,
    ) {
        var needRefresh = false
        if (this.style != style) {
            needRefresh = true
        }
        // Kotlin's != compares lists by content, so a new list holding the same ids counts as
        // unchanged.
        if (this.selectedIds != selectedIds) {
            needRefresh = true
        }
        if (joinMemberIds(memberList) != joinMemberIds(this.items)) {
            needRefresh = true
        }
        if (!needRefresh) {
            return
        }
        this.style = style
        this.selectedIds = selectedIds
        this.items = memberList
        // Every row is rebound, because the change could be in style or selection and not only in
        // membership.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((DranoLorMember) -> Unit)?) {
        this.itemClickListener = listener
    }
    
    companion object {}
}
