/*
 * Makes drawables for a TextView that fill in once a URL image loads. Each call returns a
 * DelegateDrawable at once, and the ImageLoader listener later sets its delegate, invalidates it
 * and asks the TextView to redraw.
 */
package app.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import imageload.ImageLoader

class UrlDrawableLoader(
    val context: Context?,
    val textView: TextView?
) {
    fun createDrawable(url: String?, w: Int, h: Int): Drawable {
        val d = DelegateDrawable()
        d.setBounds(0, 0, w, h)
        loadInto(d, url, w, h)
        return d
    }

    fun createSquareDrawable(url: String?, len: Int): Drawable {
        val d = DelegateDrawable()
        d.setBounds(0, 0, len, len)
        // The square size holds only until load. The image is then scaled to height len with its
        // aspect ratio kept; for example, a 200x100 bitmap with len 50 becomes 100x50, and the
        // bounds change to match.
        ImageLoader.load(context, url, scaleToFit = false, listener = {
            if (it == null || it.height <= 0 || len <= 0) return@load
            var bitmap = it
            val nh = len
            // keep the aspect ratio at the requested height
            val nw = ((nh.toFloat() * bitmap.width / bitmap.height).toInt()).coerceAtLeast(1)
            if (bitmap.width != nw || bitmap.height != nh) {
                bitmap = Bitmap.createScaledBitmap(bitmap, nw, nh, true)
            }
            val bitmapDrawable = BitmapDrawable(context?.resources, bitmap)
            bitmapDrawable.setBounds(0, 0, nw, nh)
            d.setBounds(0, 0, nw, nh)
            d.delegate = bitmapDrawable
            d.invalidateSelf()

            textView?.post {
                // Setting the same text again forces a new layout, so the changed width takes
                // effect.
                textView.text = textView.text
            }
        })
        return d
    }


    private fun loadInto(d: DelegateDrawable, url: String?, w: Int, h: Int) {
        // Bounds stay w by h, so the image is drawn at that size, and a redraw is enough.
        ImageLoader.load(context, url, w, h, listener = {
            if (it == null) return@load
            val bitmapDrawable = BitmapDrawable(context?.resources, it)
            bitmapDrawable.setBounds(0, 0, w, h)
            d.delegate = bitmapDrawable
            d.invalidateSelf()

            textView?.postInvalidate()
        })
    }
}
