package com.cydanix.pay.api.ui.piggy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.auth.HttpClientManager
import httpcall.enqueueBaseResult
import wallet.api.WalletService

/**
 * Route /piggy/transaction/tab: one tab of piggy-bank coin records; the "cost_type" argument picks the
 * kind (1 piggy details, the default; 0 received gifts; 4 sent gifts), each row its text and amount.
 */
class PiggyTransactionTabFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        val empty = TextView(context).apply { text = "暂无记录" }
        list.addView(empty)
        val costType = arguments?.getString("cost_type")?.toIntOrNull() ?: 1
        HttpClientManager.create(WalletService::class.java).getReceiveGiftRecordList(1, costType).enqueueBaseResult(false) {
            onSuccess { wrapper ->
                val records = wrapper?.list.orEmpty()
                if (records.isNotEmpty()) list.removeView(empty)
                records.forEach { r -> list.addView(TextView(list.context).apply { text = "${r.desc ?: ""}  ${r.amount ?: 0}" }) }
            }
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
