/*
 * Checkout screen for one product, built in code: a header with rose count and price, a
 * RecyclerView of pay methods, and a pay button. Constructor values go into the arguments in init,
 * and onCreate reads them back and picks the initially selected method. onCreateView fills the
 * list from methods. Tapping a row replaces selected and redraws the list, and the pay button
 * routes to the order dialog with the product, the source and the selected method's key.
 */
package com.cydanix.pay.api.ui.pay

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemBinder
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.bean.Product
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import pay.ui.PayMethodItem
import router.Router

/**
 * Checkout of one product: its rose count and price, the pay methods offered ([methods], the primary
 * one when empty), and a pay button that places the order with the chosen method.
 */
class PayMethodFragment(
    private var source: String? = null,
    private var product: Product? = null,
    methods: List<PayMethod> = emptyList(),
) : BaseFragment() {
    /**
     * The list is never empty: with no methods passed it holds the single primary method. The
     * arguments are written from this list, so the first() fallback in onCreate always finds an
     * element.
     */
    private var methods: List<PayMethod> = methods.ifEmpty { listOf(PayMethod.primaryMethod()) }
    private var selected: PayMethod? = null

    init {
        // Kept in the arguments, so a fragment the system re-creates gets them back in onCreate (the
        // picked method is the one marked default).
        arguments = Bundle().apply {
            putString("source", source)
            putSerializable("product", product)
            // The list is wrapped in an ArrayList because putSerializable needs a Serializable,
            // which an arbitrary Kotlin List is not guaranteed to be.
            putSerializable("methods", ArrayList(this@PayMethodFragment.methods))
        }
    }

    private inner class MethodAdapter(context: Context) : UiKitRecyclerViewAdapter(context) {
        override fun createItemHolder(position: Int): ItemBinder<*, out RecyclerView.ViewHolder> {
            val method = data[position] as PayMethod
            // The default flag is rewritten on each item to mirror selected, compared by key. A
            // method object that is a different instance but has the same key as the selection
            // still counts as chosen.
            method.default = method.key == selected?.key
            return PayMethodItem(method, object : PayMethodItem.Listener {
                override fun onSelected(method: PayMethod?) {
                    // Redraws the whole list so every row can reflect the new selection, not only
                    // the tapped one.
                    selected = method
                    notifyDataSetChanged()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            source = it.getString("source")
            product = it.getSerializable("product") as? Product
            @Suppress("UNCHECKED_CAST")
            (it.getSerializable("methods") as? List<PayMethod>)?.let { list -> methods = list }
        }
        // Prefers the method flagged default, else the first one. Example: for [A, B(default)] B
        // is selected; for [A, B] with no flag A is.
        selected = methods.firstOrNull { it.default } ?: methods.first()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(36, 48, 36, 48)
            addView(TextView(ctx).apply {
                text = "${product?.sku_count ?: 0}玫瑰  ¥${product?.price ?: "0"}"
                textSize = 18f
                gravity = Gravity.CENTER
                setPadding(0, 0, 0, 36)
            })
            addView(RecyclerView(ctx).apply {
                layoutManager = LinearLayoutManager(ctx)
                // Data is added inside apply before the adapter is assigned, so the first layout
                // already sees every method without a notify call.
                adapter = MethodAdapter(ctx).apply { data.addAll(this@PayMethodFragment.methods) }
            }, LinearLayout.LayoutParams(-1, -2))
            addView(TextView(ctx).apply {
                text = "立即支付"
                textSize = 16f
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#FF5E8E"))
                setPadding(0, 36, 0, 36)
                setOnClickListener { pay() }
            }, LinearLayout.LayoutParams(-1, -2).apply { topMargin = 48 })
        }
    }

    private fun pay() {
        // Only the selected method's key, not the PayMethod object, is passed on, alongside the
        // product's id and price.
        Router.build("/pay/order_pay_dialog")
            .withParam("product_id", product?.id)
            .withParam("price", product?.price)
            .withParam("source", source)
            .withParam("pay_method", selected?.key)
            .navigate()
    }
}
