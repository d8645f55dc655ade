/*
 * Shows exchange options whose icon and value depend on the exchangeType given at construction: 2
 * shows score, 1 shows balance converted from hundredths, and 0 shows coin. addData replaces all
 * items. Each row's click passes its item to the listener from setOnItemClickListener, if one is
 * set.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import member.wallet.LayoutResourceIds
import member.wallet.MainResourceIds
import member.wallet.PrimaryResourceIds

class ExchangeListAdapter(private var exchangeType: Int) :
    RecyclerView.Adapter<ExchangeListAdapter.ItemViewHolder>() {
    private var data = ArrayList<ExchangeTypeBean>()
    /**
     * This stays null until setOnItemClickListener is called, so clicks before that do nothing.
     */
    private var onItemClickListener: ((data: ExchangeTypeBean?) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutResourceIds.item_exchange_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * balance is in hundredths, so 1050 gives 10.50 followed by the unit suffix.
     */
    fun formatBalance(balance: Long): String {
        return "${String.format("%.2f", balance.toFloat() / 100)}元"
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: ExchangeTypeBean = data[position]
        // For an exchangeType other than 0, 1 or 2, no branch runs, and the icon and value text
        // are not set here.
        when (exchangeType) {
            2 -> {
                holder.iconView.visibility = View.VISIBLE
                holder.iconView.setImageResource(PrimaryResourceIds.icon_red_diamond)
                holder.valueView.text = "${item.score}红钻"
            }
            1 -> {
                holder.iconView.visibility = View.VISIBLE
                holder.iconView.setImageResource(PrimaryResourceIds.icon_balance)
                holder.valueView.text = "${formatBalance(item.balance)}"
            }
            0 -> {
                holder.iconView.visibility = View.VISIBLE
                holder.iconView.setImageResource(PrimaryResourceIds.icon_silver_coin)
                holder.valueView.text = "${item.coin}银币"
            }
        }
        holder.descView.text = item.desc ?: ""
        // The badge is shown only when first_time is true; it is set both ways because holders are
        // recycled.
        if (item.first_time) {
            holder.badgeView.visibility = View.VISIBLE
        } else {
            holder.badgeView.visibility = View.GONE
        }

        // A new listener is set on every bind so it captures this position's item and not the item
        // the recycled holder showed before.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClickListener?.invoke(item)
            }
        })
    }

    fun setOnItemClickListener(listener: (data: ExchangeTypeBean?) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * 设置数据
     */
    fun addData(list: List<ExchangeTypeBean>?) {
        // addData replaces the list: existing items are cleared first, and a null list leaves the
        // adapter empty.
        this@ExchangeListAdapter.data.clear()
        if (list != null) {
            this@ExchangeListAdapter.data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(MainResourceIds.iv_icon)
        val descView: TextView = view.findViewById(MainResourceIds.tv_desc)
        val valueView: TextView = view.findViewById(MainResourceIds.tv_value)
        val badgeView: ImageView = view.findViewById(MainResourceIds.iv_badge)
    }
}
