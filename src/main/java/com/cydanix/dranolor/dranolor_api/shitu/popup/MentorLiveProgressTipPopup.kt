/*
 * Shows a non-focusable popup with a title, plus a body and a footer whose chosen substrings are
 * colored, placed above an anchor view with its arrow moved toward the anchor. show checks the
 * anchor, binds the text, dismisses any popup already showing and then measures and positions it
 * through showAboveAnchor. Errors while showing or dismissing are logged and swallowed. The three
 * text views and the arrow are looked up once in init, and each show call overwrites the previous
 * content.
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
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import app.kit.dp
import logging.Logger2

class MentorLiveProgressTipPopup(context: Context) : PopupWindow(context) {
    /**
     * Text for one show call; each highlight list names the substrings to color in the body or the
     * footer.
     */
    data class Content(
        val title: String,
        val body: String,
        val bodyHighlights: List<TextHighlight>,
        val footer: String,
        val footerHighlights: List<TextHighlight>
    )

    /**
     * color is parsed with Color.parseColor each time the text is bound, and defaults to
     * HIGHLIGHT_COLOR.
     */
    data class TextHighlight(
        val text: String,
        val color: String = HIGHLIGHT_COLOR
    )

    companion object {
        private const val TAG = "MentorLiveProgressTip"
        const val HIGHLIGHT_COLOR = "#FFDD29"
        /**
         * Added to the arrow's offset, so the arrow sits this far in from the popup's start when
         * no clamping happens.
         */
        private const val ARROW_DEFAULT_MARGIN_START_DP = 28
        /**
         * Gap kept between the popup's right side and the screen edge.
         */
        private const val EDGE_MARGIN_END_DP = 13
    }

    private val titleView: TextView
    private val bodyView: TextView
    private val footerView: TextView
    private val arrowView: View

    init {
        // Inflated with a null root, so the width and height set below decide the popup's size.
        contentView = LayoutInflater.from(context).inflate(LayoutIds.mentor_live_progress_tip_popup, null)
        titleView = contentView.findViewById(DranolorApiConstants.tv_mentor_tip_title)
        bodyView = contentView.findViewById(DranolorApiConstants.tv_mentor_tip_body)
        footerView = contentView.findViewById(DranolorApiConstants.tv_mentor_tip_footer)
        arrowView = contentView.findViewById(DranolorApiConstants.v_mentor_tip_arrow)

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable and not outside-touchable, so the window underneath keeps input focus.
        isOutsideTouchable = false
        isFocusable = false
        // Clipping is disabled, so the window manager does not pull the popup back inside the
        // screen; showAboveAnchor does its own clamping.
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // Colors every occurrence of each highlight's text within the full text.
    private fun bindHighlightedText(
        textView: TextView,
        fullText: String,
        highlights: List<TextHighlight>
    ) {
        val spannable = SpannableString(fullText)
        highlights.forEach { highlight ->
            if (highlight.text.isEmpty()) return@forEach
            var searchStart = 0
            while (searchStart < fullText.length) {
                val matchStart = fullText.indexOf(
                    string = highlight.text,
                    startIndex = searchStart,
                    ignoreCase = false
                )
                if (matchStart < 0) break
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(highlight.color)),
                    matchStart,
                    matchStart + highlight.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search resumes after the match, so overlapping occurrences are skipped: "aa"
                // in "aaa" colors only the first two characters.
                searchStart = matchStart + highlight.text.length
            }
        }
        textView.text = spannable
    }

    // Places the popup above the anchor, kept on screen, and shifts the arrow to point at the anchor.
    private fun showAboveAnchor(anchor: View) {
        // The popup is not laid out yet, so it is measured unconstrained to get its natural size;
        // this also fills arrowView.measuredWidth.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight
        val screenWidth = anchor.resources.displayMetrics.widthPixels

        // The target left edge is 4dp left of the anchor's left edge.
        val targetAnchorX = anchorLocation[0] - 4.dp
        val minX = 0
        // At density 3 with a 1080px screen and a 600px popup, maxX = 1080 - 39 - 600 = 441, and
        // an anchor at 900 gives a target of 888, clamped to x = 441.
        val maxX = (screenWidth - EDGE_MARGIN_END_DP.dp - popupWidth).coerceAtLeast(minX)
        val x = targetAnchorX.coerceIn(minX, maxX)
        // The popup's bottom meets the anchor's top, and it is clamped to 0 when there is too
        // little room above.
        val y = (anchorLocation[1] - popupHeight).coerceAtLeast(0)

        val arrowWidth = arrowView.measuredWidth
        // This is how far clamping moved the popup away from its target. In the example above it
        // is 447, so marginStart = 447 + 84 = 531, clamped to [24, 600 - arrowWidth - 24].
        val desiredArrowX = targetAnchorX - x
        val layoutParams = arrowView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            val minMargin = 8.dp
            val maxMargin = (popupWidth - arrowWidth - minMargin).coerceAtLeast(0)
            layoutParams.marginStart = (desiredArrowX + ARROW_DEFAULT_MARGIN_START_DP.dp)
                .coerceIn(minMargin, maxMargin)
            // The params are assigned back so the arrow is laid out with the new margin.
            arrowView.layoutParams = layoutParams
        }

        // With NO_GRAVITY, x and y are offsets from the top-left of the anchor's window.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    fun dismissSafely() {
        // Does nothing when not showing.
        if (!isShowing) return
        try {
            dismiss()
        } catch (e: Exception) {
            Logger2.e(TAG, "dismiss failed: ${e.message}")
        }
    }

    fun show(anchor: View?, content: Content) {
        // showAtLocation needs the anchor's window token, so a detached or null anchor is skipped
        // with a warning.
        if (anchor == null || !anchor.isAttachedToWindow || anchor.windowToken == null) {
            Logger2.w(TAG, "show skipped: anchor invalid")
            return
        }
        // The text is bound before showAboveAnchor measures, so the size reflects the new content.
        titleView.text = content.title
        bindHighlightedText(bodyView, content.body, content.bodyHighlights)
        bindHighlightedText(footerView, content.footer, content.footerHighlights)
        // An already-showing popup is dismissed so that it reappears at the newly computed
        // position.
        if (isShowing) {
            dismissSafely()
        }
        try {
            showAboveAnchor(anchor)
        } catch (e: Exception) {
            Logger2.e(TAG, "show failed: ${e.message}")
        }
    }
}
