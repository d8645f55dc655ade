/*
 * Glide bitmap transformation that blurs an image with the RenderScript blur intrinsic. A
 * requested radius above 25 becomes a downscale factor plus a radius of 25, so transform first
 * draws the input into a smaller pool bitmap and then blurs that bitmap in place. Equality and the
 * disk cache key both use radius and scale, so instances built with the same radius match.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import base.media.imageloader.ImageLoaderLog

import com.bumptech.glide.load.Key

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class RsBlurTransformation(context: Context, private var radius: Float) : BitmapTransformation() {

    private val tag = "RsBlur"
    /**
     * Created once per instance from the given context and reused by every transform call.
     */
    private val renderScript: RenderScript = RenderScript.create(context)
    private val scale: Float
    private val cacheKeyString = "me.daltavia.glide.RsBlur"

    init {
        // radii above 25 are capped; the bitmap is scaled down instead
        scale = if (radius > 25) {
            // For a requested radius of 50 this gives scale 0.5 and, after the next step, radius
            // 25; a radius of 10 keeps scale 1.
            25 / radius
        } else {
            1f
        }
        radius = if (radius <= 25f) radius else 25f
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // cal process time
        val start = SystemClock.elapsedRealtime()
        // cal next blur width&height
        val scaledWidth = (toTransform.width * scale).toInt()
        val scaledHeight = (toTransform.height * scale).toInt()
        // get blur bitmap
        val target = pool[scaledWidth, scaledHeight, toTransform.config]
        // draw scaled bitmap
        val canvas = Canvas(target)
        val rectSource = Rect(0, 0, toTransform.width, toTransform.height)
        val rectTarget = Rect(0, 0, scaledWidth, scaledHeight)
        canvas.drawBitmap(toTransform, rectSource, rectTarget, null)
        // apply rs blur
        val tmpIn = Allocation.createFromBitmap(renderScript, target)
        // The output allocation mirrors the input's type; the blur writes here and the result is
        // copied back over target, so target ends up holding the blurred pixels.
        val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)
        val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        theIntrinsic.setRadius(radius)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(target)
        // Allocations and the intrinsic are created and destroyed within each call; only
        // renderScript outlives it.
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()

        ImageLoaderLog.logger.d(tag, "transform :: input = ${toTransform.width}x${toTransform.height}, " +
                "blur-size = ${target.width}x${target.height}, cost = ${SystemClock.elapsedRealtime() - start}ms")

        return target
    }

    private fun cacheKeyBytes(): ByteArray {
        return cacheKeyString.toByteArray(Key.CHARSET)
    }

    override fun equals(other: Any?): Boolean {
        return other is RsBlurTransformation &&
                other.radius == radius &&
                other.scale == scale
    }

    override fun hashCode(): Int {
        return cacheKeyBytes().contentHashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes())
        messageDigest.update("$radius:$scale".toByteArray(Key.CHARSET))
    }

}
