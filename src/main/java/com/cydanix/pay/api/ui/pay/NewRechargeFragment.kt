package com.cydanix.pay.api.ui.pay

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
import router.Router
import wallet.api.WalletService

/** Route /pay/recharge: "top up" opens the rose products and pay methods; below, the user's recharge orders. */
class NewRechargeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        list.addView(TextView(context).apply { text = "充值"; textSize = 20f })
        list.addView(TextView(context).apply {
            text = "去充值"; setPadding(0, 32, 0, 32)
            setOnClickListener { Router.build("/pay/buy_rose_dialog_inner").withParam("source", arguments?.getString("source") ?: "").navigate() }
        })
        list.addView(TextView(context).apply { text = "充值记录" })
        HttpClientManager.create(WalletService::class.java).getDealRecordList(1).enqueueBaseResult(false) {
            onSuccess { records ->
                records?.forEach { r ->
                    // total_fee is in fen; result_code 1 means paid.
                    val state = if (r.result_code == 1) "已支付" else "未支付"
                    list.addView(TextView(list.context).apply {
                        text = "${r.desc ?: ""}  ¥%.2f  $state  ${r.created_at ?: ""}".format((r.total_fee ?: 0L) / 100.0)
                    })
                }
            }
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
