/*
 * Renders a string in gradient colours into a bitmap-backed drawable. It builds an off-screen
 * gradient text view, measures it at its natural size, lays it out and applies the colours. It
 * then draws the view onto a new bitmap and returns a BitmapDrawable bounded to that bitmap.
 */
package app.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.core.DimenUtils
import com.daltavia.core.uikit.view.UikitGradientTextView

class GradientTextRenderer(
    val context: Context?,
    val text: String?,
    val colors: IntArray,
    val textSize: Float
) {

    fun render(): BitmapDrawable {
        // With a null context no view exists, so every later step is skipped and a blank bitmap 1
        // pixel wide and one dp high is returned.
        val textView =
            context?.let { UikitGradientTextView(it) }
        textView?.textSize = textSize
        textView?.text = text
        // UNSPECIFIED specs let the text take its full unwrapped size.
        textView?.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        textView?.layout(
            0, 0, textView.measuredWidth,
            textView.measuredHeight
        )
        textView?.setCustomTextColors(colors)

        val width = (textView?.measuredWidth ?: 0).coerceAtLeast(1)
        val height = (textView?.measuredHeight ?: 0) + DimenUtils.dp(1)

        // The width is kept at least 1, since createBitmap throws for a zero width.
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        textView?.draw(canvas)
        val bd = BitmapDrawable(bitmap)
        bd.setBounds(0, 0, width, height)
        return bd
    }
}
