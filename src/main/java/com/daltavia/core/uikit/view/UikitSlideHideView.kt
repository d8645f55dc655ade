/*
 * A FrameLayout that the user can drag vertically between its resting position (translationY 0)
 * and a collapsed position shifted up so that only remainVisibleHeight pixels stay in view.
 * onInterceptTouchEvent takes the gesture from children once the finger passes the touch slop.
 * onTouchEvent then moves the view, clamped between the two positions, and on release animates it
 * to one end. Changes of translationY during drags and animations are copied onto an optional
 * linked view and reported to a listener. An optional external handler can claim a drag, in which
 * case the view is held at 0 and only the slide direction is passed on.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import app.kit.dpToPx

import kotlin.Unit
import kotlin.math.abs

import logging.Logger2

/**
 * 可以滑动隐藏的视图
 *
 */
class UikitSlideHideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Raw screen Y of the last ACTION_DOWN, recorded in both touch methods; every dy is measured
     * from it.
     */
    private var downY = 0f
    /**
     * Becomes true once movement passes touchSlop and is cleared only on a down event reaching
     * onTouchEvent; a release without it does nothing.
     */
    private var isDragging = false
    private val touchSlop: Int            // 触摸系统识别触发事件的滑动最小像素值（触发onMove）
    /**
     * In pixels; for example, height 200 and 48 remaining give a hidden position of -152.
     */
    private var remainVisibleHeight = dpToPx(16f) // 折叠以后剩余可见高度（px）
    private var translationStartY = 0f
    /**
     * Asked on every drag move and on release whether the external handler takes over the slide.
     */
    private var mExternalSlideCanHandle: (() -> Boolean)? = null
    private var mExternalSlideOnSlide: ((Boolean) -> Unit)? = null
    private var linkedView: View? = null
    private var mOnTranslationYChangedListener: ((Float) -> Unit)? = null
    private var mOnExpandStateChangeListener: ((Boolean) -> Unit)? = null

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        isClickable = true
        isFocusable = true
    }

    /**
     * Animates back to 0 over 300 ms, copying each frame to the linked view and listener, then
     * reports expanded = true when the animation finishes without being cancelled.
     */
    private fun animateToBottom() {
        animate()
            .translationY(0f)
            .setDuration(300)
            .setUpdateListener {
                linkedView?.translationY = translationY
                mOnTranslationYChangedListener?.invoke(translationY)
            }
            .withEndAction {
                mOnExpandStateChangeListener?.invoke(true)
            }
            .start()
    }

    private fun animateToHide() {
        animate()
            .translationY(hiddenPosition())
            .setDuration(300)
            .setUpdateListener {
                linkedView?.translationY = translationY
                mOnTranslationYChangedListener?.invoke(translationY)
            }
            .withEndAction {
                mOnExpandStateChangeListener?.invoke(false)
            }
            .start()
    }

    /**
     * Computed from the current height on each call, so it follows layout changes.
     */
    private fun hiddenPosition(): Float {
        return -(height - remainVisibleHeight).toFloat()
    }

    /**
     * Before layout (height 0) this reports expanded. Otherwise, the view counts as expanded above
     * the halfway point: with hidden -152, translationY -70 is above -76 and counts as expanded,
     * while -80 does not.
     */
    fun isExpanded(): Boolean {
        return if (height <= 0) {
            true
        } else {
            translationY > hiddenPosition() / 2f
        }
    }

    /**
     * Small moves and taps stay with children; only vertical travel beyond touchSlop makes this
     * view take over the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                translationStartY = translationY
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                if (abs(dy) > touchSlop) {
                    true
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }

            else -> super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger2.d("UikitSlideHideView", "onTouchEvent: ${event.action}")
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                translationStartY = translationY
                isDragging = false
                Logger2.d("UikitSlideHideView", "ACTION_DOWN: downY: $downY, translationStartY: $translationStartY, isDragging: $isDragging")
                // Consuming the down event is what lets this view receive the following move and
                // up events.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (abs(dy) > touchSlop) {
                    isDragging = true
                }

                if (isDragging) {
                    // 外部消化滑动操作，仅响应不处理移动
                    if (mExternalSlideCanHandle?.invoke() == true) {
                        // While the external handler claims the slide, the view is pinned at 0 and
                        // the linked view is kept in step.
                        if (translationY != 0f) {
                            translationY = 0f
                            linkedView?.translationY = translationY
                            mOnTranslationYChangedListener?.invoke(translationY)
                        }
                    } else {
                        // Clamped between the hidden position and 0; for example, a start of -152
                        // with dy +100 gives -52, and dy +200 gives 0.
                        val candidate = translationStartY + dy
                        val newTranslationY = candidate.coerceIn(hiddenPosition(), 0f)
                        translationY = newTranslationY
                        linkedView?.translationY = translationY
                        mOnTranslationYChangedListener?.invoke(newTranslationY)
                    }
                }
                Logger2.d("UikitSlideHideView", "ACTION_MOVE: dy: $dy, newTranslationY: $translationY, translationStartY: $translationStartY, isDragging: $isDragging")
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    val dy = event.rawY - downY
                    if (mExternalSlideCanHandle?.invoke() == true) {
                        // 外部消化滑动操作时，只把滑动方向交给外部处理，并复位本view的位移
                        if (abs(dy) > touchSlop) {
                            // A negative dy means the finger moved up, which is reported as an
                            // up-slide.
                            mExternalSlideOnSlide?.invoke(dy < 0)
                        }

                        if (translationY != 0f) {
                            translationY = 0f
                            linkedView?.translationY = translationY
                            mOnTranslationYChangedListener?.invoke(translationY)
                        }
                    } else {
                        // 根据滑动距离决定是收起还是展开
                        // 手指移动距离是 translationStartY - translationY
                        val movedDistance = translationStartY - translationY
                        // For example, with height 200, a drag from 0 to -110 moves 110, which is
                        // more than 100, so the view hides. An upward drag starting from the
                        // collapsed position also hides it. Shorter upward drags, and any downward
                        // drag, snap back to 0.
                        if (movedDistance > height / 2f || (dy < 0 && translationStartY <= hiddenPosition())) {
                            // 滑动超过一半高度才认为是收起
                            animateToHide()
                        } else {
                            animateToBottom()
                        }
                    }
                }
                Logger2.d("UikitSlideHideView", "ACTION_UP: movedDistance: ${translationStartY - translationY}, translationStartY: $translationStartY, isDragging: $isDragging")
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    /**
     * Jumps to 0 without animation, without updating the linked view and without calling either
     * listener.
     */
    fun reset() {
        translationY = 0f
    }

    // ========== 以下是公开的接口 ==========

    /**
     * 设置联动视图
     */
    fun setLinkedView(v: View) {
        linkedView = v
    }

    /**
     * 外部消化滑动进行上下文预览操作的处理
     */
    fun setExternalSlideHandler(canHandle: (() -> Boolean)?, onSlide: ((upSlide: Boolean) -> Unit)?) {
        mExternalSlideCanHandle = canHandle
        mExternalSlideOnSlide = onSlide
    }

    /**
     * The value is in pixels. It does not move the view now; it only affects later drags and
     * animations.
     */
    fun setRemainVisibleHeight(height: Int) {
        remainVisibleHeight = height
    }

    fun toggleExpand() {
        // Stopping the running animation first lets the choice use the current position; the
        // cancelled animation's end action does not fire.
        animate().cancel()
        if (isExpanded()) {
            animateToHide()
        } else {
            animateToBottom()
        }
    }

    fun setTranslationYChangeListener(listener: (Float) -> Unit) {
        mOnTranslationYChangedListener = listener
    }

    fun setOnExpandStateChangeListener(listener: (Boolean) -> Unit) {
        mOnExpandStateChangeListener = listener
    }
}
