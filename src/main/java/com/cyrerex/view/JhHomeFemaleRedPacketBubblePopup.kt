/*
 * Shows a bubble popup above an anchor view, with its arrow centered on the anchor and a brief
 * shake. show checks the anchor, sets the text and dismisses any current display. It then measures
 * the content, positions it and calls startShake, which rotates the content around the arrow's
 * bottom. dismissSafely stops the animation, resets rotation and closes the popup. A click on the
 * content runs the registered callback before reporting the click for tracking.
 */
package com.cyrerex.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.ids.LayoutIds
import app.ids.ResourceIds
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import logging.Logger2

/**
 * 女用户红包气泡弹窗
 */
class JhHomeFemaleRedPacketBubblePopup(context: Context) : PopupWindow(context) {

    companion object {
        private const val TAG = "FemaleRedPacketBubble"
        private const val SHAKE_DURATION_MS = 600L
    }

    private val tvBubble: TextView
    private val ivArrow: View
    /**
     * Kept so a running shake can be cancelled before a new one starts or on dismissal.
     */
    private var shakeAnimator: ObjectAnimator? = null
    private var onBubbleClick: (() -> Unit)? = null

    init {
        contentView = LayoutInflater.from(context).inflate(LayoutIds.popup_female_red_packet_bubble, null)
        tvBubble = contentView.findViewById(ResourceIds.tv_bubble)
        ivArrow = contentView.findViewById(ResourceIds.iv_arrow)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Neither outside-touchable nor focusable, so the popup does not take input focus, and
        // clipping is off so it may extend past the screen bounds.
        isOutsideTouchable = false
        isFocusable = false
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.setOnClickListener {
            onBubbleClick?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnBubbleClickListener(listener: () -> Unit) {
        onBubbleClick = listener
    }

    fun show(anchor: View?, text: String) {
        if (anchor == null || !anchor.isAttachedToWindow || anchor.windowToken == null) {
            Logger2.w(TAG, "show skipped: anchor invalid")
            return
        }
        tvBubble.text = text

        if (isShowing) {
            dismissSafely()
        }

        // Measuring with UNSPECIFIED specs before showing gives the content's natural size, which
        // both the height and the arrow's measuredWidth below depend on.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = contentView.measuredHeight
        val arrowParams = ivArrow.layoutParams as ViewGroup.MarginLayoutParams
        val arrowCenterX = arrowParams.marginStart + ivArrow.measuredWidth / 2

        // Place the bubble above the anchor with the arrow centered on it
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorCenterX = location[0] + anchor.width / 2
        // For example, an anchor at x 100 with width 40 has center 120, and an arrow with start
        // margin 20 and width 16 centers at 28, so the popup goes to x 92.
        val offsetX = anchorCenterX - arrowCenterX
        // Subtracting the bubble height puts its bottom edge on the anchor's top.
        val offsetY = location[1] - measuredHeight

        try {
            showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX, offsetY)
            startShake(arrowCenterX.toFloat())
        } catch (e: Exception) {
            Logger2.e(TAG, "show failed: ${e.message}")
        }
    }

    fun dismissSafely() {
        // The animator and rotation are reset even when the popup is not showing, so a leftover
        // tilt never carries into the next show.
        shakeAnimator?.cancel()
        shakeAnimator = null
        contentView?.rotation = 0f
        if (!isShowing) {
            return
        }
        try {
            dismiss()
        } catch (e: Exception) {
            Logger2.e(TAG, "dismiss failed: ${e.message}")
        }
    }

    private fun startShake(arrowCenterX: Float) {
        val target = contentView ?: return
        shakeAnimator?.cancel()
        target.pivotX = arrowCenterX
        // The pivot sits at the arrow's center on the bottom edge, so the bubble swings about its
        // arrow. The keyframes are in degrees and run over 600 ms.
        target.pivotY = target.measuredHeight.toFloat()
        shakeAnimator = ObjectAnimator.ofFloat(
            target,
            View.ROTATION,
            0f, -8f, 8f, -8f, 8f, -6f, 6f, 0f
        ).apply {
            duration = SHAKE_DURATION_MS
            start()
        }
    }
}
