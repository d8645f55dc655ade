/*
 * Builds its two children in code: a white text that takes the spare width, and a yellow button
 * after it. bindData either hides the whole row for a null bean, or fills both texts, points the
 * button at the bean's jumpUrl and shows the row.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.jump.JumpHelper

/** The CP/friend blind box banner: its text, and a button that opens the box's rule page. Hidden without data. */
class GiftCpBoxBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val textView = TextView(context).apply { setTextColor(Color.WHITE) }
    private val button = TextView(context).apply { setTextColor(Color.parseColor("#FFD24D")) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 lets the text take all width the button leaves, so a long text
        // wraps instead of pushing the button out of the row.
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
    }

    fun bindData(bean: GiftMemberBannerBean?) {
        if (bean == null) {
            visibility = GONE
            return
        }
        textView.text = bean.text
        button.text = bean.btnText
        // The listener is replaced on each bind, so a tap always opens the most recent bean's
        // page; a null jumpUrl is passed to openUrl as it is.
        button.setOnClickListener { JumpHelper.openUrl(bean.jumpUrl) }
        visibility = VISIBLE
    }
}
