/*
 * Builds its screen entirely in code: a title, a top-up link, and a RecyclerView of recharge
 * orders that takes the remaining height through its weight of 1. The link forwards this
 * fragment's "source" argument, or an empty string when absent, to the purchase route. The list
 * starts empty and is filled by a single request for the first page of deal records, each item
 * becoming a DealRecordItem row.
 */
package com.cydanix.pay.api.ui.pay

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
import com.cydanix.pay.api.bean.DealRecord
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import httpcall.enqueueBaseResult
import payrecord.DealRecordItem
import router.Router
import wallet.api.WalletService

/** Route /pay/recharge: "top up" opens the rose products and pay methods; below, the user's recharge orders (a tap shows one's bill). */
class NewRechargeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        list.addView(TextView(context).apply { text = "充值"; textSize = 20f })
        list.addView(TextView(context).apply {
            text = "去充值"; setPadding(0, 32, 0, 32)
            setOnClickListener { Router.build("/pay/buy_rose_dialog_inner").withParam("source", arguments?.getString("source") ?: "").navigate() }
        })
        list.addView(TextView(context).apply { text = "充值记录" })
        val records = object : UiKitRecyclerViewAdapter(requireContext()) {
            // Every item in data must be a DealRecord, since the as-cast throws a
            // ClassCastException for any other type; only the request below adds to data.
            override fun createItemHolder(position: Int): ItemBinder<*, out RecyclerView.ViewHolder> = DealRecordItem(data[position] as DealRecord)
        }
        list.addView(RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context); adapter = records },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // Page 1 is requested once per view creation and its result is appended to the new
        // adapter. A null result adds nothing because of orEmpty, and the list simply stays empty.
        HttpClientManager.create(WalletService::class.java).getDealRecordList(1).enqueueBaseResult(false) {
            onSuccess { orders ->
                records.data.addAll(orders.orEmpty())
                records.notifyDataSetChanged()
            }
        }
        return list
    }
}
