/*
 * Builds a text banner in code and shows it in a host group set beforehand: attachParent stores
 * the host and top margin, show adds the banner once and restarts one dismiss timer, and dismiss
 * cancels the timer and removes the banner. Both the timer and a tap, through the overridable
 * onBannerClick, end in dismiss.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A notice banner at the top of the view group given to [attachParent]: [show] adds it there and
 * removes it after the given time; a tap ends it at once.
 */
open class TopFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var host: ViewGroup? = null
    private var marginTop = 0
    private val dismissRunnable = Runnable { dismiss() }
    protected val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    init {
        setBackgroundColor(0xCC222222.toInt())
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { onBannerClick() }
    }

    fun attachParent(parent: ViewGroup?, topMargin: Int = 0) {
        host = parent
        marginTop = topMargin
    }

    fun show(duration: Long) {
        // Without an earlier attachParent call there is no host, and show does nothing.
        val parent = host ?: return
        if (this.parent == null) {
            parent.addView(this, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = marginTop })
        }
        // Cancelling first makes a repeat show restart the countdown: show(3000) and then
        // show(3000) one second later ends the banner four seconds after the first call.
        removeCallbacks(dismissRunnable)
        postDelayed(dismissRunnable, duration)
    }

    fun dismiss() {
        removeCallbacks(dismissRunnable)
        (parent as? ViewGroup)?.removeView(this)
    }

    protected open fun onBannerClick() = dismiss()
}
