/*
 * Wraps ClickableSpan so that subclass clicks get through only when more than minIntervalMillis
 * has passed since the last accepted click, while subclasses also style the link paint.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.util.Calendar

abstract class ThrottledClickableSpan(private val minIntervalMillis: Int) : ClickableSpan() {

    private var lastClickTime: Long = 0

    abstract fun onThrottledClick(widget: View)

    override fun onClick(widget: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        // The test is strictly greater, so with 500 a click exactly 500 ms after the last accepted
        // one is dropped, and dropped clicks do not restart the interval.
        if (currentTime - lastClickTime > minIntervalMillis) {
            lastClickTime = currentTime
            onThrottledClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) = applyPaintStyle(ds)

    abstract fun applyPaintStyle(paint: TextPaint)
}
