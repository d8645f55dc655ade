/*
 * Shows owned cool-name decorations as a list of cards, each container forced square to the size
 * given at construction. Callers fill the list through submitItems, which either replaces or
 * appends and then redraws everything. bindItem maps each bean's icon, name, expiry and its
 * selected and is_using flags onto the views. Selection lives on the shared beans themselves, so
 * selectItem and card taps change those objects before a full refresh, and every tap is reported
 * to the caller through one listener with an action code.
 */
package com.cydanix.dress_up_mall.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader
import app.model2.TimeFormatter
import resource.ConstraintIds
import app.ids.DrawableIds
import app.ids.LayoutIds

/**
 * 装扮「炫名」列表
 */
class SyviNexCoolNameAdapter(private var mItemSize: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; submitItems adds the caller's elements into it, so later changes to
     * the caller's list are not seen here, but the beans are shared and their flags are changed in
     * place.
     */
    private var items: ArrayList<SyviNexContentBean> = ArrayList()

    /**
     * isCleanBefore true replaces the contents and false appends, as for paging; a null list adds
     * nothing but still refreshes, so submitItems(null, true) empties the view.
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
     * Called with an action code, the bound position and the bean: 1 from the button on an item
     * not in use, 2 from the button on an item in use, 3 from a tap on the card.
     */
    private var itemClickListener: ((operate: Int, position: Int, item: SyviNexContentBean) -> Unit)? = null

    fun setItemClickListener(listener: (operate: Int, position: Int, item: SyviNexContentBean) -> Unit) {
        itemClickListener = listener
    }

    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: FrameLayout = v.findViewById(ConstraintIds.fl_container)
        val icon: ImageView = v.findViewById(ConstraintIds.iv_icon)
        val nameText: TextView = v.findViewById(ConstraintIds.tv_name)
        val expireText: TextView = v.findViewById(ConstraintIds.tv_expire)
        val actionButton: TextView = v.findViewById(ConstraintIds.tv_action)
    }

    /**
     * Only one view type exists, yet onBindViewHolder still checks for ItemHolder before binding.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): SyviNexContentBean {
        return items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_dress_up_cool_name, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    /**
     * Sets both flags on the item at position and clears both on every other item, so at most one
     * item is in use; a position outside the list clears them all.
     */
    fun selectItem(position: Int) {
        // 设置当前选中项为已使用状态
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

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemHolder, item: SyviNexContentBean, position: Int) {

        // The container becomes mItemSize by mItemSize only when its layout params are margin
        // params; any other params type keeps the size from the layout.
        val lp = holder.container.layoutParams
        val lp2 = lp as? ViewGroup.MarginLayoutParams
        lp2?.width = mItemSize
        lp2?.height = mItemSize


        // 图片加载
        ImageLoader.loadImage(holder.icon, item.icon_url)

        // 名称
        holder.nameText.text = item.name ?: ""

        // 剩余到期时间计算
        // package_gift_expire 为秒级时间戳
        val remainExpire = item.package_gift_expire - System.currentTimeMillis() / 1000
        // remainExpire is seconds left, e.g. an expiry one day ahead gives 86400, which formatDays
        // turns into the number shown before the days suffix.
        holder.expireText.text = "${TimeFormatter.formatDays(remainExpire)}天到期"

        // 按钮文案
        if (item.is_using) {
            holder.actionButton.text = "摘下"
        } else {
            holder.actionButton.text = "佩戴"
        }

        // The background reflects the selected flag, which card taps and selectItem keep on a
        // single item.
        if (item.selected) {
            holder.container.setBackgroundResource(DrawableIds.bg_cool_name_selected)
        } else {
            holder.container.setBackgroundResource(DrawableIds.bg_cool_name_normal)
        }

        // The code is chosen from is_using at click time rather than at bind time; the adapter's
        // list is not changed by this click.
        holder.actionButton.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                if (item.is_using) {
                    itemClickListener?.invoke(2, position, item)
                } else {
                    itemClickListener?.invoke(1, position, item)
                }
            }
        })

        // A card tap reports code 3, then moves only the selected flag to this position, leaving
        // is_using untouched, and redraws every row so the previous highlight clears.
        holder.container.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(3, position, item)

                items.forEachIndexed { index, bean ->
                    bean.selected = index == position
                }
                notifyDataSetChanged()
            }
        })
    }
}
