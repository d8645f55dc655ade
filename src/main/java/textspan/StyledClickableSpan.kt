/*
 * A ClickableSpan that paints a chosen colour and optional stroke-based bold.
 */
package textspan

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 带颜色与可选粗体的点击 Span
 * - 颜色 / 粗体统一由 updateDrawState 处理
 * - 子类实现 onClick()
 */
abstract class StyledClickableSpan(var colorInt: Int, var useBoldText: Boolean = false) : ClickableSpan() {
    /**
     * Skips super, so no link underline; bold comes from a 2 px outline stroke.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = colorInt
        if (useBoldText) {
            ds.strokeWidth = 2f
            ds.style = Paint.Style.FILL_AND_STROKE
        }
    }
}
