/*
 * Holds the applicant list and a map of answered applications keyed by member id. The adapter
 * sends no answers itself: it forwards agree and reject taps to the listener, and the caller
 * reports each outcome back through updateApplyStatus. setData replaces the list and forgets every
 * answer, so results shown for an earlier load disappear.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import imageload.ImageLoader

/** 入族申请列表：每行头像、昵称，同意/拒绝按钮；处理后按钮换成结果文字。 */
class FamilyInfoApplyJoinAdapter : RecyclerView.Adapter<FamilyInfoApplyJoinAdapter.Holder>() {

    interface OnItemActionListener {
        fun onItemClick(item: Member)
        fun onAgree(item: Member)
        fun onReject(item: Member)
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val avatar: ImageView = v.findViewById(R.id.iv_avatar)
        val name: TextView = v.findViewById(R.id.tv_name)
        val agree: TextView = v.findViewById(R.id.tv_agree)
        val reject: TextView = v.findViewById(R.id.tv_reject)
        val result: TextView = v.findViewById(R.id.tv_result)
    }

    private val items = ArrayList<Member>()
    // Member id → true when agreed, false when rejected.
    private val handled = HashMap<String, Boolean>()
    private var listener: OnItemActionListener? = null

    fun setOnItemActionListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    fun setData(list: List<Member>?) {
        items.clear()
        list?.let { items.addAll(it) }
        handled.clear()
        notifyDataSetChanged()
    }

    /**
     * A null id is ignored. Every row is rebound rather than only the matching one, because the
     * position of memberId is never looked up.
     */
    fun updateApplyStatus(allow: Boolean, memberId: String?) {
        if (memberId == null) return
        handled[memberId] = allow
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_family_apply_join, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        ImageLoader.load(holder.avatar, item.avatar_url, isCircle = true)
        holder.name.text = item.nickname.orEmpty()
        // A row whose id is not in handled shows the two buttons. An entry there swaps them for
        // the result text.
        val state = handled[item.id]
        holder.agree.visibility = if (state == null) View.VISIBLE else View.GONE
        holder.reject.visibility = if (state == null) View.VISIBLE else View.GONE
        holder.result.visibility = if (state == null) View.GONE else View.VISIBLE
        // The text is set even while hidden. Any state other than true reads 已拒绝, but the view
        // shows only when the state is non-null.
        holder.result.text = if (state == true) "已同意" else "已拒绝"
        // Listeners are reattached on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
        holder.agree.setOnClickListener { listener?.onAgree(item) }
        holder.reject.setOnClickListener { listener?.onReject(item) }
    }
}
