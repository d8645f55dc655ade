package com.cydanix.pay.api.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.bean.Product
import router.Router

/** Pays for [product] from [source]: one row a method in [methods]; a choice opens the order pay dialog for it. */
class PayMethodFragment(
    private val source: String? = null,
    private val product: Product = Product(),
    private val methods: ArrayList<PayMethod> = arrayListOf(),
) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { text = "支付 ¥${product.price ?: ""}"; textSize = 20f })
            methods.forEach { method ->
                addView(TextView(context).apply {
                    text = method.name; textSize = 18f; setPadding(0, 32, 0, 32)
                    setCompoundDrawablesWithIntrinsicBounds(method.icon, 0, 0, 0)
                    setOnClickListener {
                        DefaultNavigator.goBack()
                        Router.build("/pay/order_pay_dialog").withParam("product_id", product.id)
                            .withParam("price", product.price).withParam("source", source).navigate()
                    }
                })
            }
        }
}
