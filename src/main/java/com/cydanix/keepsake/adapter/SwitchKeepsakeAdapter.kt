/*
 * Lists Gift items as single-choice cards, each showing an icon, a name, a price whose suffix
 * depends on cost_type, and an optional ownership badge. setData loads the list and preselects one
 * gift, and onBindViewHolder styles each card from its selected flag. A tap moves the selection to
 * the tapped card, redraws every card and hands the gift to the click listener if one is set.
 * getSelectedGift reads the same flags, so it reflects both the preselection and the latest tap.
 */
package com.cydanix.keepsake.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.keepsake.KeepsakeDrawable
import com.cydanix.keepsake.KeepsakeLayout
import com.cydanix.keepsake.ResourceIdTable
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader

class SwitchKeepsakeAdapter : RecyclerView.Adapter<SwitchKeepsakeAdapter.ViewHolder>() {

    private var onItemClickListener: ((Gift) -> Unit)? = null

    var items = ArrayList<Gift>()
        private set

    /**
     * Returns null for an empty list; after setData or a tap at most one flag is true, so the
     * first match is the selection.
     */
    fun getSelectedGift(): Gift? {
        return items.firstOrNull { it.selected }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        // Background and both text colours switch together with the flag, so every field must be
        // reset on bind for recycled cards.
        if (data.selected) {
            holder.container.setBackgroundResource(KeepsakeDrawable.selectedGiftBackground)
            holder.nameView.setTextColor(Color.parseColor("#4D5AD5"))
            holder.priceView.setTextColor(Color.parseColor("#994D5AD5"))
        } else {
            holder.container.setBackgroundResource(KeepsakeDrawable.unselectedGiftBackground)
            holder.nameView.setTextColor(Color.parseColor("#D9000000"))
            holder.priceView.setTextColor(Color.parseColor("#999999"))
        }
        // The icon is reloaded on every bind, so a recycled card shows this gift's image rather
        // than the previous one.
        ImageLoader.loadImage(holder.iconView, data.icon_url)
        holder.nameView.text = data.name
        // cost_type 0 and 1 each append their own unit text; any other value shows the bare
        // number, so price 50 with cost_type 3 shows "50".
        when (data.cost_type) {
            0 -> {
                holder.priceView.text = data.price.toString() + "银币"
            }
            1 -> {
                holder.priceView.text = data.price.toString() + "小猪券"
            }
            else -> {
                holder.priceView.text = data.price.toString()
            }
        }
        // The badge appears only when extra is non-null and keepsake_status equals 2; a null extra
        // hides it.
        if (data.extra?.keepsake_status == 2) {
            holder.statusView.setBackgroundResource(KeepsakeDrawable.ownedGiftBackground)
            holder.statusView.text = "已拥有"
            ViewUtils.show(holder.statusView)
        } else {
            ViewUtils.hide(holder.statusView)
        }
        // The mark view is hidden on every bind, including for cards recycled from other
        // positions.
        ViewUtils.hide(holder.markView)
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Single selection by position captured at bind time; the full refresh repaints
                // the card that lost the selection.
                items.forEachIndexed { index, item ->
                    item.selected = (index == position)
                }
                notifyDataSetChanged()
                if (onItemClickListener != null) {
                    onItemClickListener?.invoke(data)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(KeepsakeLayout.layoutSwitchKeepsake, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: FrameLayout = itemView.findViewById(ResourceIdTable.giftContainer)
        val iconView: ImageView = itemView.findViewById(ResourceIdTable.giftIcon)
        val nameView: TextView = itemView.findViewById(ResourceIdTable.giftName)
        val priceView: TextView = itemView.findViewById(ResourceIdTable.giftPrice)
        val statusView: TextView = itemView.findViewById(ResourceIdTable.giftStatus)
        val markView: TextView = itemView.findViewById(ResourceIdTable.giftMark)
    }

    /**
     * Call this before relying on getSelectedGift, since it sets the initial flags; it clears
     * first, so calls replace rather than append.
     */
    fun setData(gifts: List<Gift>) {
        items.clear()
        items.addAll(gifts)
        // Preselect the gift in use, or the first one when none is in use
        val selectedIndex = items.indexOfFirst { it.extra?.is_using() == true }
        // With three gifts where only the second is in use, the flags become false, true, false;
        // with none in use they become true, false, false; an empty list leaves nothing selected.
        items.forEachIndexed { index, gift ->
            gift.selected = if (selectedIndex >= 0) {
                index == selectedIndex
            } else {
                index == 0
            }
        }
        notifyDataSetChanged()
    }
}
