/*
 * An image span sized by its drawable's bounds. getSize returns the bounds' right edge as the
 * width and stretches the font metrics so the image is centered on the text's vertical middle.
 * draw places the drawable midway between the line's top and bottom.
 */
package ui.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class BoundsImageSpan : ImageSpan {
    constructor(drawable: Drawable) : super(drawable)

    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // 获取实际的Drawable
        val drawable = drawable
        canvas.save()
        paint.fontMetricsInt
        // Example: top 0, bottom 60 and a 40 px tall image give transY = 0 + (60 - 40) / 2 = 10.
        val transY = (top + (bottom - top - drawable.bounds.height()) / 2).toFloat()
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val drHeight = rect.height()
            // Ascent is negative, so centerY is the text's middle relative to the baseline. Ascent
            // -30 and descent 10 give -10, so a 40 px image spans -30 to 10.
            val centerY = (fmPaint.descent + fmPaint.ascent) / 2
            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }
        return rect.right
    }
}
