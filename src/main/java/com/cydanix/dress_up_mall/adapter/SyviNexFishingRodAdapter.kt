/*
 * Shows owned fishing rods as cards with an icon, a name, an optional attack bonus line, expiry
 * text and an action button. Data enters through submitItems and is kept in a local list of shared
 * beans. bindItem maps each bean's fields and its selected and is_using flags onto the views.
 * Selection is stored on the beans: card taps move only selected, while selectItem moves both
 * selected and is_using to one item, and each change is followed by a full redraw. Taps go out
 * through one listener with an action code and position.
 */
package com.cydanix.dress_up_mall.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader
import app.model2.TimeFormatter
import resource.ConstraintIds
import app.ids.DrawableIds
import app.ids.LayoutIds

class SyviNexFishingRodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds references to the caller's beans, whose selected and is_using flags this adapter
     * mutates.
     */
    private var items: ArrayList<SyviNexContentBean> = ArrayList()

    /**
     * isCleanBefore true replaces the contents and false appends; a null list adds nothing but
     * still triggers a full refresh.
     */
    fun submitItems(list: List<SyviNexContentBean>?,isCleanBefore:Boolean) {
        if (isCleanBefore){
            items.clear()
        }
        list?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Receives code 1 from the button on an item not in use, 2 from the button on an item in use,
     * and 3 from a card tap, along with the bound position and bean.
     */
    private var itemClickListener: ((action: Int, position: Int, item: SyviNexContentBean) -> Unit)? = null

    fun setItemClickListener(listener: (action: Int, position: Int, item: SyviNexContentBean) -> Unit) {
        itemClickListener = listener
    }

    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: FrameLayout = v.findViewById(ConstraintIds.fl_container)
        val icon: ImageView = v.findViewById(ConstraintIds.iv_icon)
        val nameText: TextView = v.findViewById(ConstraintIds.tv_name)
        val tvAttackBonus: TextView = v.findViewById(ConstraintIds.tv_attack_bonus)
        val expireText: TextView = v.findViewById(ConstraintIds.tv_expire)
        val actionButton: TextView = v.findViewById(ConstraintIds.tv_action)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): SyviNexContentBean {
        return items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_dress_up_fishing_rod, parent, false)
        return ItemHolder(view)
    }

    /**
     * A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            bindItem(holder, getItem(position), position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemHolder, item: SyviNexContentBean, position: Int) {
        ImageLoader.loadImage(holder.icon, item.icon_url)
        holder.nameText.text = item.name ?: ""

        bindAttackBonus(holder.tvAttackBonus, item)

        holder.expireText.text = formatExpire(item)
        // Button text follows is_using, and the click handler below reads the same flag to choose
        // between codes 2 and 1.
        holder.actionButton.text = if (item.is_using) "摘下" else "选择"

        if (item.selected) {
            holder.container.setBackgroundResource(DrawableIds.bg_fishing_rod_selected)
        } else {
            holder.container.setBackgroundResource(DrawableIds.bg_fishing_rod_normal)
        }

        holder.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (item.is_using) {
                    itemClickListener?.invoke(2, position, item)
                } else {
                    itemClickListener?.invoke(1, position, item)
                }
            }
        })

        // Reports code 3 first, then moves only selected to this row, leaving is_using as it was,
        // and redraws all rows so the old highlight clears.
        holder.container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(3, position, item)
                items.forEachIndexed { index, bean ->
                    bean.selected = index == position
                }
                notifyDataSetChanged()
            }
        })
    }

    /**
     * An empty string from attackBonusDisplay hides the line entirely; any other value shows it.
     */
    private fun bindAttackBonus(textView: TextView, item: SyviNexContentBean) {
        val display = item.attackBonusDisplay()
        if (display.isEmpty()) {
            ViewUtils.hideView(textView)
            return
        }
        ViewUtils.showView(textView)
        // The labelled, coloured form is used only when desc is null or blank and bonus_bp is
        // positive; otherwise the display string is shown as it is.
        if (item.desc.isNullOrBlank() && item.bonus_bp > 0) {
            val text = "攻击加成：$display"
            val spannable = SpannableString(text)
            val color = Color.parseColor("#733DEC")
            // Index 5 is the length of the five-character label 攻击加成： so the span colours just the
            // value, from there to the end of the text.
            val start = 5
            val end = text.length
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
        } else {
            textView.text = display
        }
    }

    private fun formatExpire(item: SyviNexContentBean): String {
        // A zero or negative timestamp reads as permanent; otherwise a remainder at or below zero
        // reads as expired, and for example an expiry two days ahead gives 172800 seconds for
        // formatDays.
        if (item.package_gift_expire <= 0) return "永久有效"
        val remain = item.package_gift_expire - System.currentTimeMillis() / 1000
        return if (remain <= 0) "已过期" else "${TimeFormatter.formatDays(remain)}天到期"
    }

    /**
     * Marks one item as both selected and in use and clears both flags elsewhere, so at most one
     * rod is in use; an out-of-range position clears all.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, bean ->
            if (index == position) {
                bean.selected = true
                bean.is_using = true
            } else {
                bean.selected = false
                bean.is_using = false
            }
        }
        notifyDataSetChanged()
    }
}
