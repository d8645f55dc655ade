/*
 * Top-level wrappers for Kotlin and Java callers. Each forwards to `ImageLoader.load` with a
 * placeholder and circle flag, and loadBitmap passes the file's absolute path. loadGif alone calls
 * Glide directly.
 */
package imageload

import android.widget.ImageView

fun loadImage(view: ImageView?, url: Any?, placeholder: Int = 0, isCircle: Boolean = false) =
    ImageLoader.load(view, url, placeholder, isCircle)

/**
 * circle is OR'd with isCircle, and needRound gives ImageLoader's default 8dp corners.
 */
fun ImageView?.loadImage(url: Any?, placeholder: Int = 0, isCircle: Boolean = false, circle: Boolean = false, needRound: Boolean = false) =
    ImageLoader.load(this, url, placeholder, isCircle || circle, round = needRound)

fun ImageView?.load(url: Any?, placeholder: Int = 0, isCircle: Boolean = false) = ImageLoader.load(this, url, placeholder, isCircle)

/**
 * The extension `ImageView?.load` compiles to the same JVM signature as this, so Java sees this
 * one as loadInto.
 */
@JvmName("loadInto")
fun load(view: ImageView?, url: Any?, placeholder: Int = 0, isCircle: Boolean = false) = ImageLoader.load(view, url, placeholder, isCircle)

fun imageLoad(view: ImageView?, url: Any?, placeholder: Int = 0, isCircle: Boolean = false) = ImageLoader.load(view, url, placeholder, isCircle)

fun imageLoadFile(view: ImageView?, file: java.io.File?, placeholder: Int = 0, isCircle: Boolean = false) = ImageLoader.load(view, file, placeholder, isCircle)

/** The bitmap of image [file] for [callback]; null when it can't be read. */
fun loadBitmap(context: android.content.Context?, file: java.io.File?, callback: (android.graphics.Bitmap?) -> Unit) =
    ImageLoader.loadBitmap(context, file?.absolutePath, callback)

/** Plays the GIF [file] in [view]. */
fun loadGif(view: ImageView?, file: java.io.File?) {
    view ?: return
    // Unlike `ImageLoader.into`, this sets no placeholder and does no activity check.
    com.bumptech.glide.Glide.with(view).asGif().load(file).into(view)
}
