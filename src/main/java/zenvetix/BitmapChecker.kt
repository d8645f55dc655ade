package zenvetix

import android.graphics.Bitmap
import android.view.View
import analytics.Analytics

/** Checks the bitmap a view of type [T] shows and reports one larger than the view, or too large in memory. */
abstract class BitmapChecker<T : View> {
    abstract fun inspectImageView(imageView: T)

    protected fun onOversizedBitmap(bitmap: Bitmap, view: T) = report("oversized", bitmap, view)

    protected fun onLargeBitmap(bitmap: Bitmap, view: T) = report("large", bitmap, view)

    private fun report(kind: String, bitmap: Bitmap, view: T) {
        Analytics.getTracker().track(
            "/base/apm/bitmap_oversize", mapOf(
                "kind" to kind, "page" to view.context.javaClass.name,
                "bitmaps" to "${bitmap.width}x${bitmap.height}>${view.width}x${view.height}", "bytes" to bitmap.memorySize()
            )
        )
    }
}

/** The bytes the bitmap's pixels take. */
fun Bitmap.memorySize(): Int = allocationByteCount
