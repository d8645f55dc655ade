/*
 * Every public call ends in one of two private routines: `into` loads into an ImageView, and
 * `bitmap` hands a decoded Bitmap to a callback. The overloads only turn their parameters into
 * `into`'s arguments. Several boolean aliases are OR'd into one circle flag, and the round-flag
 * aliases become an 8dp radius. The object keeps no state of its own; request lifetime and caching
 * are left to Glide.
 */
package imageload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.imageload.CacheStrategy
import imageoption.ImageOption

/**
 * Loads pictures (a url, File, Uri or drawable id) into views and bitmaps with Glide. A circle flag crops
 * to a circle; a corner radius in px (or a true round flag, 8dp) rounds the corners.
 */
object ImageLoader {
    /**
     * This is in dp and is turned into px with the view's density, so at density 3 it becomes 24
     * px.
     */
    private const val DEFAULT_CORNER_DP = 8

    /**
     * The product is truncated toward zero, so 8dp at density 1.5 gives 12 px.
     */
    private fun ImageView.dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    /**
     * This is the single path for view loads; each parameter is applied only when set, so the
     * defaults add nothing to the request.
     */
    private fun into(
        view: ImageView?, source: Any?, placeholder: Int = 0, circle: Boolean = false, radius: Number? = null,
        centerCrop: Boolean = false, width: Int? = null, height: Int? = null,
        cache: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    ) {
        // A null view makes the call do nothing, and no placeholder is shown.
        view ?: return
        val ctx = view.context
        // Only the view's own context is checked; a load for a finishing or destroyed activity is
        // dropped before Glide is reached.
        if (ctx is android.app.Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        // Null or empty text never reaches Glide. The view shows the placeholder, or is cleared so
        // it does not keep an older picture. A blank string such as " " is not empty and is still
        // loaded.
        if (source == null || (source is CharSequence && source.isEmpty())) {
            if (placeholder > 0) view.setImageResource(placeholder) else view.setImageDrawable(null)
            return
        }
        // CenterCrop goes in first, so the picture is cropped to fill the view before a circle or
        // rounded corners cut it.
        val transforms = ArrayList<Transformation<Bitmap>>()
        if (centerCrop) transforms.add(CenterCrop())
        // toInt truncates, so a radius of 7.9 gives 7 px; zero, a negative value or null gives no
        // rounding.
        val r = radius?.toInt() ?: 0
        // Circle wins: with circle true and a radius of 12, only CircleCrop is applied.
        if (circle) transforms.add(CircleCrop()) else if (r > 0) transforms.add(RoundedCorners(r))
        // Binding the request to the view scopes it to the view's screen, and replaces any earlier
        // load into the same view.
        var req: RequestBuilder<Drawable> = Glide.with(view).load(source).diskCacheStrategy(cache)
        // The same resource serves as the error image, so a failed load looks like a pending one.
        if (placeholder > 0) req = req.placeholder(placeholder).error(placeholder)
        if (transforms.isNotEmpty()) req = req.transform(*transforms.toTypedArray())
        // The size override is applied only when both sides are positive; a width alone is
        // ignored.
        if (width != null && height != null && width > 0 && height > 0) req = req.override(width, height)
        req.into(view)
    }

    /**
     * Returns null when no rounding is asked for, so `load` leaves the radius unset.
     */
    private fun corner(view: ImageView?, on: Boolean): Int? = if (on && view != null) view.dp(DEFAULT_CORNER_DP) else null

    /**
     * An explicit radius beats cornerRadius, which beats the 8dp round flags. Elvis only skips
     * null, so radius = 0 with round = true gives 0 and no rounding.
     */
    @JvmStatic
    @JvmOverloads
    fun load(
        view: ImageView?, url: Any?, placeholder: Int = 0, isCircle: Boolean = false,
        circleCrop: Boolean = false, asCircle: Boolean = false, circle: Boolean = false,
        round: Boolean = false, corner: Boolean = false, needCorners: Boolean = false, roundCorner: Boolean = false,
        radius: Number? = null, cornerRadius: Number? = null
    ) = into(
        view, url, placeholder, isCircle || circleCrop || asCircle || circle,
        radius ?: cornerRadius ?: corner(view, round || corner || needCorners || roundCorner)
    )

    /** [corner] is a radius in px. */
    @JvmStatic
    fun load(view: ImageView?, url: Any?, corner: Number) = into(view, url, radius = corner)

    /** Loads [url] as a bitmap, scaled to fit the screen unless [scaleToFit] is false; [listener] gets null on failure. */
    @JvmStatic
    fun load(context: Context?, url: String?, scaleToFit: Boolean = true, listener: (Bitmap?) -> Unit) {
        val dm = context?.resources?.displayMetrics
        // With scaleToFit the bitmap is capped at the screen's pixel size; without metrics it
        // loads at full size.
        bitmap(context, url, if (scaleToFit && dm != null) dm.widthPixels else null, if (scaleToFit && dm != null) dm.heightPixels else null, false, listener)
    }

    @JvmStatic
    fun load(context: Context?, url: String?, width: Int, height: Int, listener: (Bitmap?) -> Unit) =
        bitmap(context, url, width, height, false, listener)

    /**
     * The target is created without a size, so the bitmap arrives at its original size.
     */
    @JvmStatic
    fun load(context: Context?, url: String?, loadCallback: (Bitmap?) -> Unit) = bitmap(context, url, null, null, false, loadCallback)

    @JvmStatic
    fun loadBitmap(context: Context?, url: String?, callback: (Bitmap?) -> Unit) = bitmap(context, url, null, null, false, callback)

    @JvmStatic
    fun loadBitmap(context: Context?, url: String?, width: Int, height: Int, isCircle: Boolean, callback: (Bitmap?) -> Unit) =
        bitmap(context, url, width, height, isCircle, callback)

    /**
     * A null context or an empty url calls back with null at once, on the caller's thread.
     */
    private fun bitmap(context: Context?, url: String?, width: Int?, height: Int?, circle: Boolean, callback: (Bitmap?) -> Unit) {
        if (context == null || url.isNullOrEmpty()) { callback(null); return }
        // The application context ties the request to no screen, so it runs on after the caller's
        // screen closes.
        var req = Glide.with(context.applicationContext).asBitmap().load(url)
        if (circle) req = req.transform(CircleCrop())
        if (width != null && height != null && width > 0 && height > 0) req = req.override(width, height)
        req.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callback(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = callback(null)
            // When Glide clears the bitmap, the callback is not told.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Positional form: placeholder, circle, corner radius in px, size, then whether to center-crop. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        view: ImageView?, url: Any?, placeholder: Int = 0, isCircle: Boolean = false, radius: Number? = null,
        width: Int? = null, height: Int? = null, error: Int? = null, center: Boolean = false,
        circle: Boolean = false, circleCrop: Boolean = false, asCircle: Boolean = false, scaleType: Boolean = false,
        corner: Number? = null, dpRadius: Number? = null
    ) = into(
        view, url, error?.takeIf { it > 0 } ?: placeholder, isCircle || circle || circleCrop || asCircle,
        radius ?: corner ?: dpRadius, center || scaleType, width, height
    )

    /** [round] is a corner radius in px. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: Any?, circle: Boolean = false, round: Number) = into(view, url, circle = circle, radius = round)

    /**
     * Only the placeholder, circle flag and radius in px are passed on.
     */
    @JvmStatic
    fun loadImage(view: ImageView?, url: Any?, option: ImageOption) =
        into(view, url, option.placeholder, option.isCircle, option.radius)

    @JvmStatic
    fun imageLoad(view: ImageView?, url: Any?, placeholder: Int, isCircle: Boolean) = into(view, url, placeholder, isCircle)

    @JvmStatic
    @JvmOverloads
    fun display(
        view: ImageView?, path: Any?, placeholderSrc: Int = 0, isCircle: Boolean = false, roundCorners: Number? = null,
        cacheStrategy: CacheStrategy = CacheStrategy.AUTO
    ) = into(view, path, placeholderSrc, isCircle, roundCorners, cache = when (cacheStrategy) {
        // DISK keeps only the fetched data, not the transformed result.
        CacheStrategy.ALL -> DiskCacheStrategy.ALL
        CacheStrategy.DISK -> DiskCacheStrategy.DATA
        // MEM and NONE both turn off the disk cache; the memory cache stays on, since nothing here
        // skips it.
        CacheStrategy.MEM, CacheStrategy.NONE -> DiskCacheStrategy.NONE
        CacheStrategy.AUTO -> DiskCacheStrategy.AUTOMATIC
    })

    @JvmStatic
    fun displayFile(view: ImageView?, file: java.io.File?, isCircle: Boolean = false) = into(view, file, circle = isCircle)

    @JvmStatic
    fun loadFile(view: ImageView?, file: java.io.File?, placeholder: Int = 0) = into(view, file, placeholder)

    @JvmStatic
    fun loadImageFile(view: ImageView?, file: java.io.File?, placeholder: Int = 0, radius: Number? = null) =
        into(view, file, placeholder, radius = radius)

    @JvmStatic
    fun loadUrl(view: ImageView?, url: String?) = into(view, url)

    @JvmStatic
    fun showImage(view: ImageView?, url: String?) = into(view, url)

    /**
     * A resId of 0 becomes null, so the view is cleared instead of loaded.
     */
    @JvmStatic
    fun loadResource(view: ImageView?, resId: Int) = into(view, resId.takeIf { it != 0 })

    /**
     * The resource is set directly, without Glide.
     */
    @JvmStatic
    fun loadPlaceholder(view: ImageView?, resId: Int) { view?.setImageResource(resId) }
}
