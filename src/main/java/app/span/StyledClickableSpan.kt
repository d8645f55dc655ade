/*
 * Base for clickable text spans whose color and optional bold look come from mutable properties;
 * subclasses supply the click handling.
 */
package app.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Универсальный кликабельный спан с возможностью кастомного цвета и стиля.
 */
abstract class StyledClickableSpan(
    var color: Int,
    var bold: Boolean = false
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        // Super is not called, so ClickableSpan's default link color and underline are not
        // applied.
        ds.color = color
        if (bold) {
            ds.strokeWidth = 2f
            ds.style = Paint.Style.FILL_AND_STROKE
        }
    }
}
