package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse

/** The member's wealth level, as the asset response gives it; hidden while the member has none. */
class GiftWealthLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setTextColor(Color.WHITE)
    }

    fun bindData(response: GiftRoseResponse) {
        text = "财富等级 ${response.wealth_class}  Lv.${response.wealth_lv}"
        visibility = if (response.wealth_class > 0 || response.wealth_lv > 0L) VISIBLE else GONE
    }
}
