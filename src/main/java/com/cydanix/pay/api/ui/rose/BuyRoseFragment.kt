/*
 * Builds a centred column in code with a title and a link. Tapping the link routes to the product
 * and pay-method dialog with no source parameter. The class is open so NewBuyRoseFragment can
 * reuse the same screen by subclassing.
 */
package com.cydanix.pay.api.ui.rose

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import router.Router

/** Route /pay/buy_rose: the rose top-up page; "top up" opens the rose products and pay methods. */
open class BuyRoseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = "购买玫瑰"; textSize = 20f })
            addView(TextView(context).apply {
                text = "去充值"; setPadding(0, 48, 0, 0)
                setOnClickListener { Router.build("/pay/buy_rose_dialog_inner").navigate() }
            })
        }
}
