/*
 * Builds a tab in code: a placeholder text above a RecyclerView. It then requests the first page
 * of one record list and shows the results. Which request runs depends only on whether cost_type
 * is 4; every other value goes to the received-gift list with that value passed through. The show
 * lambda is the single point where results reach the adapter, and it drops the placeholder once
 * any record arrives.
 */
package com.cydanix.pay.api.ui.piggy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.recycler.ItemBinder
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.bean.SendGiftRecord
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import httpcall.enqueueBaseResult
import payrecord.ReceiveGiftItem
import payrecord.SendGiftItem
import wallet.api.WalletService

/**
 * Route /piggy/transaction/tab: one tab of piggy-bank coin records; the "cost_type" argument picks the
 * kind (1 piggy details, the default; 0 received gifts; 4 sent gifts, each with its cost), a row a record.
 */
class PiggyTransactionTabFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        val empty = TextView(context).apply { text = "暂无记录" }
        list.addView(empty)
        val rows = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemHolder(position: Int): ItemBinder<*, out RecyclerView.ViewHolder> =
                when (val r = data[position]) {
                    is SendGiftRecord -> SendGiftItem(r)
                    else -> ReceiveGiftItem(r as ReceiveGiftRecord)
                }
        }
        list.addView(RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context); adapter = rows },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // The placeholder stays when the list comes back empty or null, since orEmpty in the
        // callers turns null into an empty list before it reaches here.
        val show = { records: List<Any> ->
            if (records.isNotEmpty()) list.removeView(empty)
            rows.data.addAll(records)
            rows.notifyDataSetChanged()
        }
        // A missing or non-numeric cost_type falls back to 1. For example, "4" selects the
        // sent-gift request, while "abc" becomes 1 and goes to the received-gift request.
        val costType = arguments?.getString("cost_type")?.toIntOrNull() ?: 1
        val service = HttpClientManager.create(WalletService::class.java)
        if (costType == 4) {
            service.getSendGiftRecordList(1, costType).enqueueBaseResult(false) { onSuccess { show(it?.list.orEmpty()) } }
        } else {
            service.getReceiveGiftRecordList(1, costType).enqueueBaseResult(false) { onSuccess { show(it?.list.orEmpty()) } }
        }
        return list
    }
}
