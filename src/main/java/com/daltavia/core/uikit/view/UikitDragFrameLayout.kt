/*
 * Moves itself by changing translationX and translationY while the finger drags, leaving its
 * layout position as it is. Once a move passes the system touch slop, the intercept step takes the
 * gesture from the children and onTouchEvent applies each movement. A gesture that never passes
 * the slop is delivered as a click through performClick on release.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/** A FrameLayout the user can drag around inside its parent; a touch that does not move stays a click. */
open class UikitDragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Raw screen coordinates are used because translating the view during a drag shifts
            // its own coordinate frame.
            MotionEvent.ACTION_DOWN -> { downX = ev.rawX; downY = ev.rawY; dragging = false }
            MotionEvent.ACTION_MOVE -> if (!dragging && (Math.abs(ev.rawX - downX) > touchSlop || Math.abs(ev.rawY - downY) > touchSlop)) dragging = true
        }
        // Returns true only after the slop is crossed, so taps and small moves still reach the
        // children.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.rawX; downY = event.rawY; return true }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (Math.abs(event.rawX - downX) > touchSlop || Math.abs(event.rawY - downY) > touchSlop)) dragging = true
                if (dragging) {
                    moveBy(event.rawX - downX, event.rawY - downY)
                    // Reset after each step so that the next delta is measured from the last
                    // position, not from the first down point.
                    downX = event.rawX; downY = event.rawY
                }
            }
            // A release without a drag counts as a click on this layout. dragging is then reset
            // for the next gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { if (!dragging) performClick(); dragging = false }
        }
        return true
    }

    /** Moves by (dx, dy), kept inside the parent's bounds. */
    private fun moveBy(dx: Float, dy: Float) {
        val parent = parent as? View ?: return
        // Bounds are in the parent's coordinates: the view can move left by its full left offset
        // and right by the gap to the parent's right edge. For example, left = 100, right = 300
        // and a parent width of 500 give a range of -100 to 200.
        translationX = (translationX + dx).coerceIn(-left.toFloat(), (parent.width - right).toFloat())
        translationY = (translationY + dy).coerceIn(-top.toFloat(), (parent.height - bottom).toFloat())
    }
}
