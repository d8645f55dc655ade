/*
 * Callback through which a bitmap load reports its result, or null on failure.
 */
package app.imageload

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap?)
}
