/*
 * Shows a paged list of income records with a description, a signed amount, a time of day and a
 * day header on the first record of each day. updateList appends or replaces records, recomputes
 * every header, then redraws the whole list. Binding only reads the stored header and formats the
 * amount according to the constructor's mode.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.kit.DateUtils
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletItemIncomeListBinding
import member.wallet.PrimaryResourceIds
import app.util.isNullString
import java.util.Date

/**
 * 收益明细的列表
 * @param mode 0：金额 = amount / 100 元
 *             1：红钻数 = amount
 */
class IncomeListAdapter(private val mode: Int) :
    RecyclerView.Adapter<IncomeListAdapter.IncomeListViewHolder>() {
    /**
     * The beans here have their date_title overwritten on every update.
     */
    private val items = arrayListOf<IncomeBean>()


    inner class IncomeListViewHolder(
        val binding: MemberWalletItemIncomeListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * With clear=false the new page is appended. Headers are recomputed over all items, so a page
     * that continues the previous day drops its first header.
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
     * The returned list is the adapter's own list, not a copy.
     */
    fun getDataList(): List<IncomeBean> {
        return items
    }

    override fun onBindViewHolder(holder: IncomeListViewHolder, position: Int) {
        val bean = items[position]
        holder.binding.tvDesc.text = bean.desc
        // Zero is shown with a plus sign. Negative numbers carry their minus sign from formatting,
        // for example -50 in mode 0 shows "-0.50元".
        val symbol = if (bean.amount >= 0) "+" else ""
        // The icon is only set here, never hidden, so a mode other than 0 or 1 leaves both the
        // amount text and the icon from the view's previous row.
        when (mode) {
            0 -> {
                holder.binding.tvAmount.text =
                    symbol + "${String.format("%.2f", bean.amount.toFloat() / 100)}元"
                holder.binding.ivIcon.setImageResource(PrimaryResourceIds.yuanIcon)
            }
            1 -> {
                holder.binding.tvAmount.text = symbol + "${bean.amount}红钻"
                holder.binding.ivIcon.setImageResource(PrimaryResourceIds.redDiamondIcon)
            }
        }
        // Seconds are converted to milliseconds, and a null timestamp falls back to the epoch.
        holder.binding.tvTime.text = DateUtils.formatDate(
            Date((bean.created_timestamp ?: 0L) * 1000), "HH:mm:ss"
        )
        if (bean.date_title.isNullString()) {
            holder.binding.tvDateTitle.visibility = View.GONE
        } else {
            holder.binding.tvDateTitle.visibility = View.VISIBLE
            holder.binding.tvDateTitle.text = bean.date_title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MemberWalletItemIncomeListBinding.inflate(inflater, parent, false)
        return IncomeListViewHolder(binding)
    }

    // 只在每天的第一条记录上显示日期标题
    private fun assignDateTitles() {
        var lastTitle = ""
        items.forEach {
            // Only adjacent records are compared, so correct headers need the list already ordered
            // by time.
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
