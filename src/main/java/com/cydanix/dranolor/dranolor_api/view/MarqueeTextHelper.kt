/*
 * Shows a member's name on a single-line TextView, either ending in an ellipsis or as an endless
 * marquee. showText resets the view to ellipsis mode and binds the text. It then posts
 * applyEllipsisOrMarquee, so the choice is made after layout has measured the text. startMarquee
 * and stopMarquee set the same single-line, ellipsize and scrolling flags in opposite ways.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.graphics.Color
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.view.NamingTextHelper

object MarqueeTextHelper {
    fun startMarquee(view: TextView, maxWidth: Int) {
        view.maxWidth = maxWidth
        view.setSingleLine(true)
        view.maxLines = 1
        view.ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 makes the marquee repeat forever.
        view.marqueeRepeatLimit = -1
        view.setHorizontalFadingEdgeEnabled(true)
        view.setHorizontallyScrolling(true)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        // A TextView marquee only scrolls while the view is selected or focused, so both are set;
        // the focus request is posted so it runs after the view is laid out.
        view.isSelected = true
        view.post {
            view.requestFocus()
        }
    }

    fun showText(
        view: TextView?,
        text: CharSequence?,
        member: Member?,
        textSize: Float,
        maxLength: Int = 4
    ) {
        view ?: return
        stopMarquee(view)
        NamingTextHelper.bindNamingText(view, text, textSize, member)
        view.visibility = View.VISIBLE
        view.setTextColor(Color.WHITE)

        view.post {
            applyEllipsisOrMarquee(view, member, text, maxLength)
        }
    }

    private fun applyEllipsisOrMarquee(
        view: TextView,
        member: Member?,
        text: CharSequence?,
        maxLength: Int
    ) {
        // Width falls back from the measured width to maxWidth to the parent's width; if all are 0
        // the mode is left as showText set it.
        val width = view.width.takeIf { it > 0 }
            ?: view.maxWidth.takeIf { it > 0 }
            ?: (view.parent as? View)?.width
            ?: 0
        if (width <= 0) return

        view.maxWidth = width
        val layout: Layout? = view.layout
        val lineWidth = if (layout != null && layout.lineCount > 0) {
            layout.getLineWidth(0)
        } else {
            0f
        }
        // For example, with width 200, a first line of 190 exceeds 184 (92%) and scrolls, as does
        // any line the layout already ellipsized.
        val hasEllipsis = layout != null && layout.lineCount > 0 && layout.getEllipsisCount(0) > 0
        // Scroll when the first line nearly fills the width or is already truncated
        val needMarquee = lineWidth > width * 0.92f || hasEllipsis

        val isVipColored = !member?.naming_name.isNullOrBlank()
        val textLength = text?.length ?: 0

        // A colored naming name whose text is at least maxLength long scrolls even if it fits,
        // e.g. 4 characters with the default maxLength 4.
        if (!needMarquee && !(isVipColored && textLength >= maxLength)) {
            stopMarquee(view)
            view.maxWidth = width
            return
        }

        startMarquee(view, width)
    }

    fun stopMarquee(view: TextView?) {
        view ?: return
        view.isSelected = false
        view.setHorizontallyScrolling(false)
        view.setHorizontalFadingEdgeEnabled(false)
        view.ellipsize = TextUtils.TruncateAt.END
        view.maxLines = 1
        view.setSingleLine(true)
    }
}
