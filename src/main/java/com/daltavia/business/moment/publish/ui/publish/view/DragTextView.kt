package com.daltavia.business.moment.publish.ui.publish.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text label placed on a photo that the user drags around with a finger. A touch that never
 * moves past the touch slop is a click; otherwise the label follows the finger and reports the
 * drag's start and release (or cancel).
 */
class DragTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface OnCustomTouchListener {
        fun onClickText(dragTextView: DragTextView)
        fun onDragStart(dragTextView: DragTextView)
        fun onRelease(dragTextView: DragTextView)
        fun onDragCancel(dragTextView: DragTextView)
    }

    private var listener: OnCustomTouchListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setCustomTouchListener(listener: OnCustomTouchListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true
                    listener?.onDragStart(this)
                }
                if (dragging) {
                    translationX += dx
                    translationY += dy
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> if (dragging) listener?.onRelease(this) else listener?.onClickText(this)
            MotionEvent.ACTION_CANCEL -> if (dragging) listener?.onDragCancel(this)
        }
        return true
    }
}
