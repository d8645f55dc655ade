/*
 * Adapts Glide's Target contract so that a bitmap load ends in a plain callback instead of a view.
 * Glide asks getSize for dimensions and stores its Request through setRequest, reading it back
 * with getRequest. It then calls either onResourceReady or onLoadFailed, and both forward to the
 * same callback, a failure as null. The lifecycle and placeholder hooks only log.
 */
package app.imageload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import base.media.imageloader.ImageLoaderLog
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util

/**
 * The defaults equal Target.SIZE_ORIGINAL, so a target built without sizes asks for the image at
 * full size; with a null callback, results are dropped.
 */
class ImageTarget(@JvmField val width: Int = Int.MIN_VALUE, @JvmField val height: Int = Int.MIN_VALUE,
                  @JvmField val callback: BitmapCallback? = null) : Target<Bitmap> {
    @JvmField
    var request: Request? = null
    @JvmField
    val TAG = ImageTarget::class.java.simpleName

    override fun removeCallback(cb: SizeReadyCallback) {
        ImageLoaderLog.logger.v(TAG, "removeCallback()")
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        ImageLoaderLog.logger.v(TAG, "onResourceReady()")
        callback?.onBitmapReady(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        ImageLoaderLog.logger.v(TAG, "onLoadStarted()")
    }

    override fun getRequest(): Request? {
        ImageLoaderLog.logger.v(TAG, "getRequest()")
        return request
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        ImageLoaderLog.logger.v(TAG, "onLoadCleared()")
    }

    override fun setRequest(request: Request?) {
        ImageLoaderLog.logger.v(TAG, "setRequest()")
        this.request = request
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        ImageLoaderLog.logger.v(TAG, "onLoadFailed()")
        // Null tells the callback that the load ended without a bitmap.
        callback?.onBitmapReady(null)
    }

    override fun getSize(cb: SizeReadyCallback) {
        ImageLoaderLog.logger.v(TAG, "getSize()")
        // Passes only two positive values or both SIZE_ORIGINAL; a mix such as 100 and 0 throws
        // here, before the load starts.
        if (!Util.isValidDimensions(width, height)) {
            throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL," +
                    " but given width: " + width + " and height: " + height + ", either provide dimensions in the constructor" +
                    " or call override()")
        }
        cb.onSizeReady(width, height)
    }

    override fun onDestroy() {
        ImageLoaderLog.logger.v(TAG, "onDestroy()")
    }

    override fun onStart() {
        ImageLoaderLog.logger.v(TAG, "onStart()")
    }

    override fun onStop() {
        ImageLoaderLog.logger.v(TAG, "onStop()")
    }
}
