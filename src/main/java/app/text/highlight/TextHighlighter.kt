/*
 * Builds a spannable string that colours, and optionally bolds, keywords in order after
 * fishing-ticket text replacement.
 */
package app.text.highlight

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.env.TicketTextReplacer

/**
 * 文本关键字高亮
 */
object TextHighlighter {

    /**
     * 按顺序高亮 [highlights] 中的关键字；源文本与关键字都先经同一替换处理，
     * 每个关键字从上一次命中的末尾之后开始查找。
     */
    @JvmStatic
    fun highlight(
        source: String,
        highlights: List<String>,
        color: String,
        bold: Boolean = true
    ): CharSequence {
        // Spans are placed on the replaced text, so keywords must be matched against that same
        // text.
        val text = TicketTextReplacer.replaceFishingTicket(source)
        val spannable = SpannableString(text)
        var startIndex = 0
        highlights.forEach { word ->
            val display = TicketTextReplacer.replaceFishingTicket(word)
            // A keyword that is not found is skipped without moving startIndex. For "ab ab" with
            // ["ab","ab"], the spans are 0..2 and then 3..5.
            val index = text.indexOf(display, startIndex)
            if (index >= 0) {
                val end = index + display.length
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    index, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (bold) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        index, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                startIndex = end
            }
        }
        return spannable
    }
}
