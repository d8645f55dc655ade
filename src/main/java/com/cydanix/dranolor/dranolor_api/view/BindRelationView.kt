package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * The pay button of a relation dialog: the action text and its gold price; a discount shows the
 * discount price with the original one struck through.
 */
class BindRelationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val label = TextView(context).apply { setTextColor(Color.WHITE); textSize = 16f }
    private val price = TextView(context).apply { setTextColor(Color.WHITE); textSize = 12f }
    private val original = TextView(context).apply {
        setTextColor(0x99FFFFFF.toInt())
        textSize = 12f
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.parseColor("#FF6C8C"))
        addView(label)
        addView(LinearLayout(context).apply { addView(price); addView(original) })
    }

    /** [discountPrice] null means no discount; a price of 0 shows as free. */
    fun setButtonContent(enabled: Boolean, text: String, originalPrice: Int, discountPrice: Int? = null, onClick: () -> Unit) {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
        label.text = text
        val shown = discountPrice ?: originalPrice
        price.text = if (shown <= 0) "免费" else "${shown}金币"
        original.text = "${originalPrice}金币"
        original.visibility = if (discountPrice != null && discountPrice != originalPrice) VISIBLE else GONE
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                if (isEnabled) onClick()
            }
        })
    }
}
