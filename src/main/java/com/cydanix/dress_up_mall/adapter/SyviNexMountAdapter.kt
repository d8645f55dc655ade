/*
 * Shows a list of mount gifts in a RecyclerView, either as a mall page where mounts can be bought
 * or as a wearing page, as chosen by mallPage. The adapter owns a mutable list that updateGifts
 * fills. Selection lives on each Gift's selected flag and its mount's is_using flag, and every
 * change redraws the whole list with notifyDataSetChanged. Rows are bound by a member extension on
 * ItemHolder so it can read mallPage, the list and the listener. Taps go to one callback with an
 * action code: 1 wear, 2 take off, 3 row tapped, 4 buy.
 */
package com.cydanix.dress_up_mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import imageload.ImageLoader
import com.cydanix.DensityUtils
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.listeners.NoDoubleClickListener
import resource.ConstraintIds
import app.ids.DrawableIds
import app.ids.LayoutIds

class SyviNexMountAdapter(val mallPage: Boolean) : RecyclerView.Adapter<ViewHolder>() {
    companion object

    private val gifts = ArrayList<Gift>()

    // 点击监听器（参数：action类型, 位置, Gift对象）
    private var listener: ((action: Int, position: Int, gift: Gift) -> Unit)? = null

    /**
     * Only one listener is kept, so a later call replaces the earlier one; with none set, taps are
     * ignored because every invocation uses a safe call.
     */
    fun setOnActionListener(listener: (action: Int, position: Int, gift: Gift) -> Unit) {
        this.listener = listener
    }

    // 获取礼物信息
    fun getGift(position: Int): Gift = gifts[position]

    // 选中指定位置的车
    fun selectPosition(position: Int) {
        // 更新状态
        gifts.forEachIndexed { index, gift ->
            val mount = gift.mount
            // For an in-range position exactly one gift ends up selected and in use; an
            // out-of-range position leaves every gift unselected and not in use.
            if (index == position) {
                gift.selected = true
                mount?.is_using = true // 标记为使用中
            } else {
                gift.selected = false
                mount?.is_using = false // 标记为未使用
            }
        }
        notifyDataSetChanged()
    }

    // 更新坐骑列表
    fun updateGifts(newGifts: List<Gift>?, isRefresh: Boolean) {
        // With isRefresh the list is replaced, otherwise the new page is appended; a null list
        // with isRefresh just empties the adapter, and a null list without it only redraws.
        if (isRefresh)
            gifts.clear()
        newGifts?.let {
            gifts.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = gifts.size

    override fun getItemViewType(position: Int): Int {
        // There is a single view type, so onCreateViewHolder always builds an ItemHolder.
        return 1 // 商品类型
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.itemMount, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gift = getGift(position)
        // A holder of any other type would be left unbound.
        when (holder) {
            is ItemHolder -> holder.bind(gift, position)
        }
    }

    // 商品ViewHolder逻辑
    class ItemHolder(v: View) : ViewHolder(v) {
        val itemImage: ImageView = itemView.findViewById(ConstraintIds.itemImage)
        val container: LinearLayout = itemView.findViewById(ConstraintIds.container)
        val iconImage: ImageView = itemView.findViewById(ConstraintIds.iconImage)
        val nameText: TextView = itemView.findViewById(ConstraintIds.nameText)
        val sourceText: TextView = itemView.findViewById(ConstraintIds.sourceText)
        val button: TextView = itemView.findViewById(ConstraintIds.button)
        var priceText: TextView = itemView.findViewById(ConstraintIds.priceText)
    }

    // 绑定商品UI数据
    fun ItemHolder.bind(item: Gift, position: Int) {
        // Clears the image first so a recycled row does not show the previous gift's picture while
        // the new one loads.
        itemImage.setImageResource(0)
        val mount = item.mount

        ImageLoader.load(itemImage, mount?.mount_mall_item_bg)
        if (item.selected) {
            itemImage.setBackgroundResource(DrawableIds.selectedBackground)
            // A selected row gets 5dp of padding so the selected background shows around the image
            // as a frame; unselected rows reset both, since holders are reused.
            itemImage.setPadding(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5), DensityUtils.dpToPx(5), DensityUtils.dpToPx(5))
        } else {
            itemImage.setBackgroundResource(0)
            itemImage.setPadding(DensityUtils.dpToPx(0), DensityUtils.dpToPx(0), DensityUtils.dpToPx(0), DensityUtils.dpToPx(0))
        }
        ImageLoader.load(iconImage, item.icon_url)
        nameText.text = item.name // 坐骑名词
        val sourceDesc = item.source_desc
        sourceText.text = sourceDesc ?: ""
        // Both texts hold the same source description, and the mode checks below decide which one
        // is visible.
        priceText.text = sourceDesc ?: ""
        // On the mall page a buyable mount shows the buy button with sourceText; any other item
        // hides the button and shows priceText instead.
        if (mallPage) {  //這是商城購買頁面時  商店坐騎
            if (mount != null && mount.can_buy) {
                button.visibility = View.VISIBLE
                priceText.visibility = View.GONE
                sourceText.visibility = View.VISIBLE
                button.text = "购买"
            } else {
                button.visibility = View.GONE
                priceText.visibility = View.VISIBLE
                sourceText.visibility = View.GONE
            }
        } else { //這是佩戴時
            priceText.visibility = View.GONE
            sourceText.visibility = View.VISIBLE
            button.visibility = View.VISIBLE
            // The wear button's label follows is_using, so after selectPosition the chosen mount
            // reads take off and all others read wear.
            if (mount != null && mount.is_using) {
                button.text = "摘下"
            } else {
                button.text = "佩戴"
            }
        }
        // position and item are captured at bind time, and the listener receives those values.
        button.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (mallPage) { //這是購買時
                    // can_buy is checked again at click time; a mount that is no longer buyable
                    // hides the button instead of reporting code 4.
                    if (item.mount?.can_buy == true) {
                        button.visibility = View.VISIBLE
                        button.text = "购买"
                        listener?.invoke(4, position, item) // 购买
                    } else {
                        button.visibility = View.GONE
                    }
                } else { //這是佩戴
                    if (item.mount?.is_using == true) {
                        listener?.invoke(2, position, item) // 摘下
                    } else {
                        listener?.invoke(1, position, item) // 佩戴
                    }
                }
            }
        })
        container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The callback runs before the highlight moves. A row tap changes only the
                // selected flags, not is_using, unlike selectPosition.
                listener?.invoke(3, position, item) // 点击条目
                gifts.forEachIndexed { index, gift ->
                    gift.selected = index == position
                }
                //通知ui更新
                notifyDataSetChanged()
            }
        })
    }

}
