/*
 * Shows a paged list of exchange records, each with a description, a signed amount, a time of day,
 * a status and an optional day header. Callers pass data through updateList, which appends or
 * replaces the held records. It then recomputes day headers over the whole list and redraws every
 * row. onBindViewHolder only reads the header that each record already carries. The mode passed to
 * the constructor picks the amount format and icon for every row.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.kit.DateUtils
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletItemExchangeRecordBinding
import member.wallet.PrimaryResourceIds
import app.util.isNullString
import java.util.Date

class ExchangeRecordListAdapter(private val mode: Int) :
    RecyclerView.Adapter<ExchangeRecordListAdapter.IncomeListViewHolder>() {
    /**
     * Backing list, also handed out by getDataList. assignDateTitles rewrites the date_title field
     * of its beans.
     */
    private val items = arrayListOf<IncomeBean>()


    inner class IncomeListViewHolder(
        val binding: MemberWalletItemExchangeRecordBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Passing clear=false appends a later page. A null list still recomputes titles and refreshes,
     * so clear=true with null empties the view. Titles are redone for all items because the first
     * record of a new page may fall on the same day as the last old one and must then lose its
     * header.
     */
    fun updateList(clear: Boolean, list: List<IncomeBean>?) {
        if (clear) {
            items.clear()
        }
        list?.apply {
            items.addAll(this)
        }
        assignDateTitles()
        notifyDataSetChanged()
    }

    /**
     * Returns the live list itself, so changes made through it reach the screen only after the
     * next notify.
     */
    fun getDataList(): ArrayList<IncomeBean> {
        return items
    }

    override fun onBindViewHolder(holder: IncomeListViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvDesc.text = item.desc

        // Zero counts as positive and gets a plus sign. Negative values bring their own minus sign
        // from formatting.
        val symbol: String = if (item.amount >= 0) "+" else ""
        // A mode other than 0, 1 or 2 sets neither amount text nor icon, so the row keeps what the
        // recycled view showed last.
        when (mode) {
            // amount 以分为单位，显示为元
            0 -> {
                // For example, 1234 shows "+12.34元" and -50 shows "-0.50元".
                holder.binding.tvAmount.text =
                    symbol + "${String.format("%.2f", item.amount.toFloat() / 100)}元"
                holder.binding.ivIcon.visibility = View.VISIBLE
                holder.binding.ivIcon.setImageResource(PrimaryResourceIds.yuanIcon)
            }
            1 -> {
                holder.binding.tvAmount.text = symbol + "${item.amount}"
                holder.binding.ivIcon.visibility = View.VISIBLE
                holder.binding.ivIcon.setImageResource(PrimaryResourceIds.redDiamondIcon)
                holder.binding.ivIcon.requestLayout()
            }
            2 -> {
                holder.binding.tvAmount.text = symbol + "${item.amount}银币"
                holder.binding.ivIcon.visibility = View.VISIBLE
                holder.binding.ivIcon.setImageResource(PrimaryResourceIds.silverCoinIcon)
            }
        }
        // created_timestamp is in seconds, so it is scaled to milliseconds. A null timestamp shows
        // the time of the epoch.
        holder.binding.tvTime.text = DateUtils.formatDate(
            Date((item.created_timestamp ?: 0L) * 1000), "HH:mm:ss"
        )
        if (item.date_title.isNullString()) {
            holder.binding.tvDateTitle.visibility = View.GONE
        } else {
            holder.binding.tvDateTitle.visibility = View.VISIBLE
            holder.binding.tvDateTitle.text = item.date_title
        }
        holder.binding.tvStatus.text = item.statusDesc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MemberWalletItemExchangeRecordBinding.inflate(inflater, parent, false)
        return IncomeListViewHolder(binding)
    }

    // 只在每天的第一条记录上显示日期标题
    private fun assignDateTitles() {
        var lastTitle = ""
        items.forEach {
            // A header is set only when the day text differs from the previous item's. The result
            // therefore depends on list order: records from one day that are split by another day
            // each get a header.
            val time = it.created_timestamp ?: 0L
            val dateTitle = DateUtils.formatDate(
                Date(time * 1000),
                "yyyy年MM月dd日"
            )
            it.date_title = if (dateTitle != lastTitle) dateTitle else null
            lastTitle = dateTitle
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
