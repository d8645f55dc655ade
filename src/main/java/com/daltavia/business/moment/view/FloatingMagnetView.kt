package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A float the user can drag; when let go it slides to the nearer side edge of its parent. A touch
 * that moves less than the touch slop is a click.
 */
open class FloatingMagnetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnMagnetViewListener {
        fun onClick(magnetView: FloatingMagnetView?)
        fun onDrag(magnetView: FloatingMagnetView?)
    }

    private var listener: OnMagnetViewListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setMagnetViewListener(listener: OnMagnetViewListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = x
                downY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) dragging = true
                if (dragging) {
                    x = downX + dx
                    y = clampY(downY + dy)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    listener?.onDrag(this)
                    moveToEdge()
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    listener?.onClick(this)
                }
            }
        }
        return true
    }

    private fun clampY(y: Float): Float {
        val parentHeight = (parent as? View)?.height ?: return y
        return y.coerceIn(0f, (parentHeight - height).coerceAtLeast(0).toFloat())
    }

    /** Slides to the left edge when the float's centre is in the parent's left half, else to the right edge. */
    fun moveToEdge() {
        val parentWidth = (parent as? View)?.width ?: return
        val toLeft = x + width / 2f < parentWidth / 2f
        animate().x(if (toLeft) 0f else (parentWidth - width).toFloat()).setDuration(200).start()
    }
}
