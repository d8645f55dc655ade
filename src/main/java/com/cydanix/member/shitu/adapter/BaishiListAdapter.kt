/*
 * Shows members as RecyclerView rows with avatar, nickname, a gender-styled age badge, a playing
 * marker, a wealth level and an apply button, and reports taps to one BaishiActionListener.
 * Callers fill items with setData for a fresh list or addData to append. After an apply,
 * markMemberApplied switches that row to the applied state in place. The listener is read when a
 * tap happens, so it may be set before or after data.
 */
package com.cydanix.member.shitu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.shitu.ShituRes
import com.cydanix.member.shitu.ShituRouteHandler
import com.cydanix.member.shitu.bean.ShituOpeListBean
import com.cydanix.member.shitu.databinding.ItemShituBaishiListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.loadImage

class BaishiListAdapter : RecyclerView.Adapter<BaishiListAdapter.BaishiViewHolder>() {

    /**
     * onItemClick has an empty default body, so implementers only have to supply onApplyClick.
     */
    interface BaishiActionListener {
        /** 点击头像 */
        fun onItemClick(data: ShituOpeListBean) {
        }

        /** 点击申请拜师按钮 */
        fun onApplyClick(data: ShituOpeListBean)
    }

    /**
     * The setter is private, so this list object is never replaced; setData, addData and
     * markMemberApplied change its contents instead.
     */
    var items: MutableList<ShituOpeListBean> = mutableListOf()
        private set
    private var listener: BaishiActionListener? = null

    fun setActionListener(listener: BaishiActionListener) {
        this.listener = listener
    }

    /**
     * 将指定成员的申请状态标记为已申请，并刷新对应条目
     */
    fun markMemberApplied(memberId: String?) {
        // Matches on member id, and only the first match is updated. A null memberId matches the
        // first row whose member or id is null. If nothing matches, nothing changes.
        val index = items.indexOfFirst { it.member?.id == memberId }
        if (index != -1) {
            items[index].status = 2
            notifyItemChanged(index)
        }
    }

    fun setData(data: List<ShituOpeListBean>?) {
        // Clearing first means null data leaves an empty list rather than the previous rows.
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun addData(data: List<ShituOpeListBean>?) {
        // Null data is ignored and triggers no refresh.
        if (data != null) {
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaishiViewHolder {
        val binding = ItemShituBaishiListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaishiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaishiViewHolder, position: Int) {
        val data = items.getOrNull(position) ?: return
        holder.binding.tvNickname.text = data.member?.nickname
        loadImage(holder.binding.ivAvatar, data.member?.realAvatar, isCircle = true)
        holder.binding.tvAge.text = data.member?.age_str

        // 在玩
        val isPlaying = data.room_id != 0
        // Any room_id other than 0 shows layoutPlaying.
        holder.binding.layoutPlaying.isVisible = isPlaying

        // 设置男女背景样式及图标
        if (data.member?.isFemale() == true) {
            // A null or non-female member gets the male styling. Both branches set color, icon and
            // background, so a recycled row never keeps the other style.
            holder.binding.tvAge.setTextColor(Color.parseColor("#FF488A"))
            holder.binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(
                ShituRes.femaleIcon,
                0,
                0,
                0
            )
            holder.binding.tvAge.setBackgroundResource(ShituRes.femaleBg)
        } else {
            holder.binding.tvAge.setTextColor(Color.parseColor("#0095FF"))
            holder.binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(
                ShituRes.maleIcon,
                0,
                0,
                0
            )
            holder.binding.tvAge.setBackgroundResource(ShituRes.maleBg)
        }

        // A missing member, wealth_info or wealth_lv counts as level 0 and hides the badge; for
        // example, wealth_lv 5 shows "Lv.5".
        val wealthLevel = data.member?.wealth_info?.wealth_lv ?: 0
        if (wealthLevel > 0) {
            holder.binding.layoutWealth.isVisible = true
            holder.binding.tvWealthLevel.text = "Lv.${data.member?.wealth_info?.wealth_lv}"
            // Uses resource id 0 when no default callback is available.
            val wealthRes = ShituRouteHandler.defaultCallback()?.obtainWealthLvRes() ?: 0
            holder.binding.ivWealthLevel.setImageResource(wealthRes)
        } else {
            holder.binding.layoutWealth.isVisible = false
        }

        // Every bind sets both views' visibility and the click listener, because recycled holders
        // keep state from earlier rows.
        if (data.status == 2) {
            holder.binding.tvApply.isVisible = false
            holder.binding.tvApplied.isVisible = true
            // 已申请时移除点击
            holder.binding.tvApply.setOnClickListener(null)
        } else {
            // 申请拜师按钮可用
            holder.binding.tvApply.isVisible = true
            holder.binding.tvApplied.isVisible = false
            // The click captures this bind's item, and a later rebind replaces it with the new
            // row's item.
            holder.binding.tvApply.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    listener?.onApplyClick(data)
                }
            })
        }

        // 点击头像
        holder.binding.ivAvatar.setOnClickListener {
            listener?.onItemClick(data)
        }
    }

    class BaishiViewHolder(val binding: ItemShituBaishiListBinding) : RecyclerView.ViewHolder(binding.root)
}
