/*
 * Measures the first child with the parent's specs and lays the others out past its right edge, so
 * the menu stays out of view until the row scrolls. A swipe changes scrollX within 0..menuWidth,
 * either directly during a drag or through a 200 ms ValueAnimator in settle. The listener hears
 * onOpen or onClose when an animation ends, and onClose from quickClose when the row was scrolled.
 * settle and quickClose cancel any running animation first.
 */
package com.cydanix.msg.msg_api.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import swipe.SwipeStateChangeListener
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose other children are action buttons laid out
 * to its right; a left swipe reveals them, releasing past half their width opens the menu.
 */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipeEnable = true
    private var listener: SwipeStateChangeListener? = null
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null
    /**
     * Sum of the action children's measured widths, so it is valid only after measuring; with a
     * single child it is 0 and the row cannot scroll.
     */
    private val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        // Disabling also snaps an open row shut.
        if (!enable) quickClose()
    }

    fun setSwipeStateChangeListener(listener: SwipeStateChangeListener?) {
        this.listener = listener
    }

    /** Closes at once, without animation. */
    fun quickClose() {
        animator?.cancel()
        if (scrollX != 0) {
            scrollTo(0, 0)
            listener?.onClose()
        }
    }

    fun close(smooth: Boolean) = if (smooth) settle(0) else quickClose()

    fun open() = settle(menuWidth)

    private fun settle(target: Int) {
        animator?.cancel()
        // Already at the target: no animation and no listener call.
        if (scrollX == target) return
        animator = ValueAnimator.ofInt(scrollX, target).setDuration(200).apply {
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            // Target 0 reports onClose; any other target reports onOpen.
            doOnEnd { if (target == 0) listener?.onClose() else listener?.onOpen() }
            start()
        }
    }

    private fun ValueAnimator.doOnEnd(block: () -> Unit) = addListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) = block()
    })

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i == 0) {
                // The content is measured first because its height fixes the height of every menu
                // child.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                width = child.measuredWidth
                height = child.measuredHeight
            } else {
                // Menu children get their natural width and exactly the content's height, so the
                // buttons match the row.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The content takes the row's own width, so each button starts where the visible area
            // ends: with a 1080 px row, buttons of 200 and 160 px sit at 1080..1280 and
            // 1280..1440.
            val w = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + w, child.measuredHeight)
            left += w
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x; dragging = false }
            // Takes the gesture only after horizontal travel beyond touch slop, leaving taps to
            // the children, and then stops the parent from taking it.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) { dragging = true; parent?.requestDisallowInterceptTouchEvent(true) }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left increases scrollX: lastX 300 and x 280 add 20 px, clamped
                // to 0..menuWidth.
                scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Halfway rule: with menuWidth 360, a release at scrollX 181 opens and one at 180
                // closes.
                if (scrollX > menuWidth / 2) open() else close(true)
            }
        }
        return true
    }
}
