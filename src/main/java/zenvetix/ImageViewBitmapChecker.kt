/*
 * Checks the bitmap shown by an ImageView and reports problems through the base checker's hooks.
 * It reports when the bitmap exceeds the view's size by more than the configured ratio, and when
 * its memory size passes the configured limit. For a state list drawable, only the currently
 * selected state's bitmap is checked.
 */
package zenvetix

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher

class ImageViewBitmapChecker : BitmapChecker<ImageView>() {
    override fun inspectImageView(imageView: ImageView) {
        var bitmapDrawable: BitmapDrawable? = null
        val drawable = imageView.drawable
        if (drawable is StateListDrawable) {
            val currentDrawable = drawable.current
            if (currentDrawable is BitmapDrawable) {
                bitmapDrawable = currentDrawable
            }
        } else if (drawable is BitmapDrawable) {
            bitmapDrawable = drawable
        }

        // Drawables that are neither bitmaps nor state lists holding one are skipped.
        if (bitmapDrawable == null) {
            return
        }

        var bitmap = bitmapDrawable.bitmap
        if (bitmap == null) return
        // With a ratio of 2, a view 100 pixels high and a bitmap 250 pixels high, this calls
        // onOversizedBitmap, since 250 is greater than 200.
        if (bitmap.height > imageView.height * ActivityDrawableWatcher.config.maxSizeRatio() || bitmap.width > imageView.width * ActivityDrawableWatcher.config.maxSizeRatio()) {
            onOversizedBitmap(bitmap, imageView)
        }
        // The memory check runs even after an oversize report, so one bitmap can trigger both
        // hooks.
        val size = bitmap.memorySize()
        if (size > ActivityDrawableWatcher.config.maxBitmapSize()) {
            onLargeBitmap(bitmap, imageView)
        }

    }
}
