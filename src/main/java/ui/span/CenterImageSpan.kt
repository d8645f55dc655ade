/*
 * An image span that draws its drawable centered vertically on the text's middle. Its width and
 * line height come from the inherited ImageSpan getSize.
 */
package ui.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterImageSpan : ImageSpan {
    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)



    constructor( drawableRes: Drawable ) : super(drawableRes)


    // 获取实际的Drawable,处理文字和图片的对齐方式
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
        val drawable = drawable
        val fm = paint.fontMetricsInt
        // y is the baseline, so (y + y + descent + ascent) / 2 is the text's middle. With y 50,
        // ascent -30, descent 10 and a bounds bottom of 40, transY = 40 - 20 = 20.
        val transY =
            ((y + (y + fm.descent + fm.ascent)) / 2f - (drawable.bounds.bottom / 2)).toFloat()
        canvas.save()
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }
}
