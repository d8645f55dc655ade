/*
 * Shows a list of gifts filtered by relationship type. Each row shows icon, name, price, a status
 * tag and any intimacy requirement. Tapping a row marks it as the only selected gift and reports
 * it to the listener. The adapter changes the passed-in `Gift` objects in place: `selected` when a
 * row is tapped and `keepsake_status` through `markKeepsakeOwned`. `getGifts` returns the internal
 * list itself.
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
import imageload.ImageLoader
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.gone
import com.cydanix.keepsake.R
import com.cydanix.visible
import com.daltavia.core.common.listeners.NoDoubleClickListener

class KeepsakeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the filtered gifts; changes made through `getGifts` bypass the notify calls.
     */
    private val gifts: ArrayList<Gift> = arrayListOf()
    private var onItemClickListener: ((Gift) -> Unit)? = null

    /**
     * When `isIntimate` is true, intimate-only gifts are dropped; otherwise CP-only gifts are
     * dropped. For example, a gift with `only_for_cp` true is kept when `isIntimate` is true and
     * dropped when it is false. Gifts with null `extra` are always kept, and a null list just
     * clears the adapter.
     */
    fun setGifts(gifts: List<Gift>?, isIntimate: Boolean) {
        this.gifts.clear()
        if (null != gifts) {
            for (gift in gifts) {
                if (isIntimate) {
                    if (gift.extra?.only_for_intimate != true) {
                        this.gifts.add(gift)
                    }
                } else {
                    if (gift.extra?.only_for_cp != true) {
                        this.gifts.add(gift)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Gift {
        return this.gifts.get(position)
    }

    fun getGifts(): ArrayList<Gift> {
        return gifts
    }

    /**
     * Every gift whose id matches gets status 2, which `onBindViewHolder` shows as the owned tag;
     * a null `extra` leaves the status unchanged, but the row is still refreshed.
     */
    fun markKeepsakeOwned(bean: Gift) {
        this.gifts.forEachIndexed { index, gift ->
            if (gift.id == bean.id) {
                gift.extra?.keepsake_status = 2
                notifyItemChanged(index)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: (Gift) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because `onCreateViewHolder` makes only this holder type.
        val holder = viewHolder as KeepsakeViewHolder
        val data = getItem(position)

        if (data.selected) {
            holder.container.setBackgroundResource(R.drawable.sele)
            holder.nameView.setTextColor(Color.parseColor("#4D5AD5"))
            holder.priceView.setTextColor(Color.parseColor("#4D5AD5"))
        } else {
            holder.container.setBackgroundResource(R.drawable.unsele)
            holder.nameView.setTextColor(Color.parseColor("#D9000000"))
            holder.priceView.setTextColor(Color.parseColor("#999999"))
        }

        ImageLoader.load(holder.icon, data.icon_url)
        holder.nameView.text = data.name
        // A `cost_type` other than 0 or 1 leaves the price text unchanged.
        if (data.cost_type == 0) {
            holder.priceView.setText("${data.price}银币")
        } else if (data.cost_type == 1) {
            holder.priceView.setText("${data.price}小猪券")
        }

        // Only one tag is shown, in this order of priority: owned, then CP-only, then
        // intimate-only.
        if (data.extra?.keepsake_status == 2) {
            holder.statusView.setBackgroundResource(R.drawable.keepsake_tag_owned)
            holder.statusView.setText("已拥有")
            holder.statusView.visible()
        } else if (data.extra?.only_for_cp == true) {
            holder.statusView.setBackgroundResource(R.drawable.keepsake_tag_cp)
            holder.statusView.setText("cp专属")
            holder.statusView.visible()
        } else if (data.extra?.only_for_intimate == true) {
            holder.statusView.setBackgroundResource(R.drawable.keepsake_tag_intimate)
            holder.statusView.setText("密友专属")
            holder.statusView.visible()
        } else {
            holder.statusView.gone()
        }

        // A null `extra` or a score of 0 or less hides the requirement.
        if ((data.extra?.intimacy_score ?: 0) > 0) {
            holder.intimacyView.visible()
            holder.intimacyView.setText("需${data.extra?.intimacy_score ?: 0}亲密度")
        } else {
            holder.intimacyView.gone()
        }

        // The listener is set again on each bind and captures this bind's `position` and `data`.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Sets `selected` to true only at the captured position and false everywhere else,
                // then redraws so that rows with the old selection lose their highlight.
                gifts.forEachIndexed { index, gift ->
                    gift.selected = index == position
                    notifyDataSetChanged()
                }
                onItemClickListener?.invoke(data)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // `attachToRoot` is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.keepsake_item_gift, parent, false)

        val holder = KeepsakeViewHolder(view)

        return holder
    }

    /**
     * Looks up each view once per holder, so binding does not search the layout again.
     */
    class KeepsakeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<FrameLayout>(R.id.view_gift_bg)
        val icon = itemView.findViewById<ImageView>(R.id.view_gift_icon)
        val nameView = itemView.findViewById<TextView>(R.id.view_gift_name)
        val priceView = itemView.findViewById<TextView>(R.id.view_gift_price)
        val statusView = itemView.findViewById<TextView>(R.id.view_gift_status)
        val intimacyView = itemView.findViewById<TextView>(R.id.view_gift_intimacy)
    }
}
