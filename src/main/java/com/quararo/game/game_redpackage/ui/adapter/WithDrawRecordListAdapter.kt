/*
 * Renders withdrawal records as list rows, each with a title, an apply date, an amount and a
 * status label. The adapter owns its own records list, and callers feed data through
 * updateRecords, which either replaces or appends and then redraws every row. Each bind first
 * hides the optional views and clears the status click handler. The status branch then turns on
 * only what that status needs, so a recycled row never keeps the previous record's state.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.bean.GameWithDrawRecordBean
import com.quararo.game.game_redpackage.databinding.ItemWithdrawRecordListBinding
import com.cydanix.gone
import com.cydanix.visible
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import router.Router

class WithDrawRecordListAdapter : RecyclerView.Adapter<WithDrawRecordListAdapter.WithDrawRecordListViewHolder>(){

    /**
     * Public and mutable; changing it directly skips the notify call that updateRecords makes, so
     * the list on screen would not refresh.
     */
    val records: MutableList<GameWithDrawRecordBean> = mutableListOf()

    class WithDrawRecordListViewHolder(val binding: ItemWithdrawRecordListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: WithDrawRecordListViewHolder, position: Int) {
        // A position past the end of the list returns early, leaving the row with whatever it was
        // last bound to.
        val record = records.getOrNull(position) ?: return
        val binding = holder.binding
        // The nickname is added in parentheses only when it is non-empty; a null or empty nickname
        // leaves just the prefix.
        binding.tvTitle.text = "微信提现${if (record.wx_nick_name.isNullOrEmpty()) "" else "(${record.wx_nick_name})"}"
        binding.tvApplyDate.text = "申请时间：${record.showApplyDate}"
        binding.tvAmount.text = record.showAmount
        // These resets are needed because ViewHolders are reused; without them, a row last bound
        // to a status 3 or 5 record would still show its receive date or error reason.
        binding.tvReceiveDate.gone()
        binding.tvErrReason.gone()
        binding.ivEnsureArrowRight.gone()
        binding.tvStatus.setOnClickListener(null)
        // Status 1 and every unlisted value get the same pending look, 3 adds the receive date,
        // and 5 adds the failure reason.
        when(record.status){
           1 -> {
                binding.tvStatus.text = "待用户确认"
                binding.tvStatus.setTextColor(Color.parseColor("#999999"))
                binding.ivEnsureArrowRight.visible()
                // The arrow shows even when wx_query is empty, but then no listener is attached,
                // so tapping does nothing because the handler was cleared above.
                if (!record.wx_query.isNullOrEmpty()){
                    binding.tvStatus.setOnSingleClickListener{
                        Router.build("/confirm/wechat/pay")
                            .withValue("query", record.wx_query)
                            .navigate()
                    }
                }
            }
            3 -> {
                binding.tvReceiveDate.visible()
                binding.tvReceiveDate.text = "到账时间：${record.showReceiveDate}"
                binding.tvStatus.text = "提现成功"
                binding.tvStatus.setTextColor(Color.parseColor("#00D5A2"))
            }
            5 -> {
                binding.tvStatus.text = "提现失败"
                binding.tvStatus.setTextColor(Color.parseColor("#FF2C5F"))
                binding.tvErrReason.visible()
                binding.tvErrReason.text = "失败原因：${record.cash_err_msg}"
            }
            else -> {
                binding.tvStatus.text = "待用户确认"
                binding.tvStatus.setTextColor(Color.parseColor("#999999"))
                binding.ivEnsureArrowRight.visible()
                if (!record.wx_query.isNullOrEmpty()){
                    binding.tvStatus.setOnSingleClickListener{
                        Router.build("/confirm/wechat/pay")
                            .withValue("query", record.wx_query)
                            .navigate()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithDrawRecordListViewHolder {
        val binding = ItemWithdrawRecordListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WithDrawRecordListViewHolder(binding)
    }

    /**
     * isClear true replaces the whole list and false appends to it; either way every row is
     * redrawn, however few items were added.
     */
    fun updateRecords(data: List<GameWithDrawRecordBean>, isClear: Boolean) {
        if (isClear) {
            records.clear()
        }
        records.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount()=records.size
}
