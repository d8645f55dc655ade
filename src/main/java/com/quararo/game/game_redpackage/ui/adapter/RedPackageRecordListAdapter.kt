/*
 * Shows red package records in a RecyclerView, each with a description, date and amount.
 * updateData either replaces the rows for the first page or appends later pages, then redraws the
 * whole list.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordBean
import com.quararo.game.game_redpackage.databinding.ItemRedPackageRecordListBinding

class RedPackageRecordListAdapter : RecyclerView.Adapter<RedPackageRecordListAdapter.RedPackageRecordListViewHolder>() {
    val dataList: MutableList<GameRedPackageRecordBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedPackageRecordListViewHolder {
        val binding = ItemRedPackageRecordListBinding.inflate(LayoutInflater.from(
            parent.context), parent, false)
        return RedPackageRecordListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RedPackageRecordListViewHolder, position: Int) {
        // Positions outside dataList return without binding.
        val bean = dataList.getOrNull(position) ?: return
        holder.binding.apply {
            // 事件描述
            descText.text = bean.desc
            // 日期
            dateText.text = bean.showDate
            // 金额
            amountText.text = bean.showAmount
            // The color is chosen from amount, not from showAmount: zero or more, such as 0 or 5,
            // takes the first color, and -5 takes the second.
            amountText.setTextColor(Color.parseColor(when{
                bean.amount >= 0 -> "#0095FF"
                else -> "#333333"
            }))
        }
    }

    /**
     * With isFirstPage false the new items are added after the existing ones, so pages must arrive
     * in order, and a repeated page adds duplicate rows.
     */
    fun updateData(data: List<GameRedPackageRecordBean>, isFirstPage: Boolean) {
        if(isFirstPage){
            dataList.clear()
        }
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class RedPackageRecordListViewHolder(val binding: ItemRedPackageRecordListBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
