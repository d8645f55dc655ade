/*
 * Shows a text bubble in a PopupWindow placed just above an anchor view, with chosen substrings
 * colored. The constructor inflates the layout once and keeps its text view. Each show call
 * rebinds the text and spans, closes any bubble already open, then measures the content and
 * positions it from the anchor's screen location. A null or detached anchor only produces a
 * warning log.
 */
package com.cydanix.dranolor.dranolor_api.shitu.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.core.DimenUtils
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import logging.Logger2

/**
 * 加入家族提示气泡（PopupWindow 显示在锚点 View 上方）。
 */
class FemaleJoinedFamilyBubblePopup(context: Context) : PopupWindow(context) {

    private val bubbleTextView: TextView

    init {
        contentView = LayoutInflater.from(context).inflate(LayoutIds.female_joined_family_bubble_popup, null)
        bubbleTextView = contentView.findViewById(DranolorApiConstants.bubble_text)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        isFocusable = false
        // Clipping is off, so the bubble may extend past the screen edge instead of being pushed
        // back inside. The transparent drawable keeps the popup from adding a background of its
        // own.
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Default bubble: the fixed JOINED_TEXT with its JOINED_HIGHLIGHT substring drawn in
     * JOINED_HIGHLIGHT_COLOR.
     */
    fun show(anchor: View?) {
        show(anchor, JOINED_TEXT, listOf(TextHighlight(JOINED_HIGHLIGHT, JOINED_HIGHLIGHT_COLOR)))
    }

    fun show(anchor: View?, text: String, highlights: List<TextHighlight>) {
        // showAtLocation needs the anchor's window token, which a detached view lacks, so the call
        // stops here.
        if (anchor == null || !anchor.isAttachedToWindow || anchor.windowToken == null) {
            Logger2.w(TAG, "show skipped: anchor invalid")
            return
        }
        bindBubbleText(bubbleTextView, text, highlights)
        // Dismissing first lets an open bubble reappear at the anchor's current position.
        // showAtLocation returns without doing anything while the window is already showing.
        if (isShowing) dismissSafely()
        try {
            showAboveAnchor(anchor)
        } catch (e: Exception) {
            Logger2.e(TAG, "show failed: ${e.message}")
        }
    }

    /**
     * Returns at once when nothing is showing, and logs any exception from dismiss instead of
     * rethrowing it.
     */
    fun dismissSafely() {
        if (!isShowing) return
        try {
            dismiss()
        } catch (e: Exception) {
            Logger2.e(TAG, "dismiss failed: ${e.message}")
        }
    }

    /**
     * Colors every non-overlapping occurrence of each highlight, scanning left to right. For
     * example, "15" in "15 of 150" gets spans 0..2 and 6..8. Empty highlight text is skipped
     * because indexOf would match it at every position.
     */
    private fun bindBubbleText(textView: TextView?, text: String, highlights: List<TextHighlight>) {
        if (textView == null) return
        val spannable = SpannableString(text)
        highlights.forEach { highlight ->
            if (highlight.text.isEmpty()) return@forEach
            var startIndex = 0
            while (startIndex < text.length) {
                val index = text.indexOf(highlight.text, startIndex)
                if (index < 0) break
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(highlight.color)),
                    index,
                    index + highlight.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // Resuming after the whole match prevents overlaps, so "11" in "111" is colored
                // only once.
                startIndex = index + highlight.text.length
            }
        }
        textView.text = spannable
    }

    private fun showAboveAnchor(anchor: View) {
        // UNSPECIFIED specs let the wrap-content layout report its natural size. The measured
        // height is needed for the y offset before the window is shown.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // Places the top-left corner 6 dp left of the anchor and one bubble height above its top.
        // For example, an anchor top at y 500 with a 60 px bubble gives y 440.
        showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            location[0] - DimenUtils.dp2px(6),
            location[1] - contentView.measuredHeight,
        )
    }

    /**
     * A substring to color, with its color written as a string that Color.parseColor accepts.
     */
    data class TextHighlight(
        val text: String,
        val color: String,
    )

    companion object {
        private const val TAG = "FemaleJoinedFamilyBubblePopup"
        private const val JOINED_TEXT = "已加入家族，连麦满15分钟，即可成为实习女嘉宾"
        private const val JOINED_HIGHLIGHT = "15"
        private const val JOINED_HIGHLIGHT_COLOR = "#FF488A"
    }
}
