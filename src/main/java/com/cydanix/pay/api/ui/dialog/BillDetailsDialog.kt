/*
 * Dialog fragment that lays out a recharge record as six plain text rows built in code.
 * newInstance stores the record both in a field and in the arguments Bundle. onCreateView prefers
 * the field and falls back to the serialized copy in the arguments when the field is null, as on
 * an instance the system re-creates without calling newInstance.
 */
package com.cydanix.pay.api.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.NumberFormatter
import com.cydanix.pay.api.bean.DealRecord
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

/** The details of one recharge order: what was bought, when, the order number, the amount and its state. */
class BillDetailsDialog : BaseBottomDialogFragment() {
    private var record: DealRecord? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no record in either place every row still renders. Text fields show empty, the
        // amount is formatted from 0, and the status shows the non-success text, because only a
        // result_code of exactly 1 counts as success.
        val r = record ?: (arguments?.getSerializable(KEY_RECORD) as? DealRecord)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            listOf(
                "账单详情",
                "商品：${r?.desc ?: ""}",
                "金额：¥ ${NumberFormatter.formatMoney(r?.total_fee ?: 0)}",
                "状态：${if (r?.result_code == 1) "充值成功" else "订单取消"}",
                "时间：${r?.created_at ?: ""}",
                "订单：${r?.out_trade_no ?: ""}",
            ).forEach { line -> addView(TextView(context).apply { text = line; setPadding(0, 12, 0, 12) }) }
        }
    }

    companion object {
        private const val KEY_RECORD = "record"

        fun newInstance(record: DealRecord) = BillDetailsDialog().apply {
            this.record = record
            arguments = Bundle().apply { putSerializable(KEY_RECORD, record) }
        }
    }
}
