/*
 * Lists money records with status, amount, time and a date header above the first record of each
 * day. setData replaces or appends records, and updateDateTitles then recomputes the headers over
 * the whole list before the view refreshes. onBindViewHolder shows a header only where date_title
 * is set.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.kit.DateUtils
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletItemCrashHistoryListBinding
import app.util.isNullString
import java.util.Date

class CrashHistoryListAdapter :
    RecyclerView.Adapter<CrashHistoryListAdapter.CrashHistoryListViewHolder>() {
    private var data = ArrayList<CrashRecordBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrashHistoryListViewHolder {
        val binding = MemberWalletItemCrashHistoryListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return CrashHistoryListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CrashHistoryListViewHolder, position: Int) {
        val bean = data[position]
        holder.binding.statusView.text = bean.status_str
        // money is in hundredths and is shown negative with two decimals, so 12345 becomes
        // -123.45; a null money shows -0.00.
        holder.binding.amountView.text =
            "-${String.format("%.2f", (bean.money?.toFloat() ?: 0f) / 100f)}元"
        // created_at is in seconds, so it is multiplied by 1000 for Date; a null value falls back
        // to 0.
        holder.binding.timeView.text = DateUtils.formatDate(
            Date((bean.created_at ?: 0L) * 1000), "HH:mm:ss"
        )
        if (isNullString(bean.date_title)) {
            holder.binding.dateTitleView.visibility = View.GONE
        } else {
            holder.binding.dateTitleView.visibility = View.VISIBLE
            holder.binding.dateTitleView.text = bean.date_title
        }
    }

    fun setData(refresh: Boolean, data: List<CrashRecordBean>?) {
        if (refresh) {
            this.data.clear()
        }
        if (data != null) {
            this.data.addAll(data)
        }
        // Headers are recomputed over the whole list, so if an appended page starts on the same
        // day as the previous page's last record, its first record gets no header.
        updateDateTitles()
        notifyDataSetChanged()
    }

    fun getDataList(): List<CrashRecordBean> {
        return data
    }

    // Only the first record of each day keeps a date header.
    fun updateDateTitles() {
        var lastDate = ""
        // Each record is compared only with the one before it, so the list must be in day order:
        // days A, A, B put headers on the first and third records, while A, B, A gives three
        // headers.
        for (bean in data) {
            val dateStr = DateUtils.formatDate(
                Date(
                    (bean.created_at
                        ?: 0L) * 1000
                ), "yyyy年MM月dd日"
            )
            if (dateStr != lastDate) {
                bean.date_title = dateStr
            } else {
                bean.date_title = null
            }
            lastDate = dateStr
        }
    }

    inner class CrashHistoryListViewHolder(val binding: MemberWalletItemCrashHistoryListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
