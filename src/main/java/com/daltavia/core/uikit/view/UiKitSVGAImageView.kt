package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.opensource.svgaplayer.SVGACallback
import java.net.URL

/**
 * The view for SVGA effects (from assets, a path or a URL, optionally with keyed images/texts put
 * into the animation). No SVGA decoder is part of this build, so an effect cannot be drawn: every
 * show call ends in [Callback.onError], and callers fall back to their static pictures.
 */
open class UiKitSVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    interface Callback {
        fun onFinished(svgaImageView: UiKitSVGAImageView)
        fun onError()
    }

    /** Times to play an effect; -1 repeats it. */
    var loops = 1
        private set
    /** The effect last asked for (asset name, path or URL), or null when stopped. */
    var currentEffect: String? = null
        private set

    fun setmLoops(loops: Int) { this.loops = loops }

    /** No effect is ever drawn here (see above), so none is running. */
    val isAnimating: Boolean get() = false

    /** Whether a decoded effect may be kept in memory under its name (off for frames that change). */
    var enableCacheKey = true
    fun setmEnableCacheKey(enable: Boolean) { enableCacheKey = enable }

    @JvmOverloads
    fun showEffect(name: String, callback: Callback? = null) = play(name, callback)

    fun showEffect(url: URL, callback: Callback?) = play(url.toString(), callback)

    fun showEffectTo(name: String, keys: Array<String>, values: Array<String>, isCircle: Boolean, types: IntArray, callback: Callback?) =
        play(name, callback)

    fun showEffectWithPathTo(path: String, keys: Array<String>, values: Array<String>, colors: IntArray, isCircle: Boolean, callback: Callback?) =
        play(path, callback)

    /** Told when the effect ends; with no decoder every effect ends on the next frame. */
    var callback: SVGACallback? = null

    private fun play(effect: String, callback: Callback?) {
        currentEffect = effect.takeIf { it.isNotEmpty() }
        setImageDrawable(null)
        callback?.onError()
        post { this.callback?.onFinished() }
    }

    /** Whether leaving the window stops the effect (on by default; list rows that come back keep theirs). */
    private var clearAfterDetached = true
    fun setmClearAfterDetached(clear: Boolean) { clearAfterDetached = clear }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (clearAfterDetached) stopEffect()
    }

    fun stopEffect() {
        currentEffect = null
        setImageDrawable(null)
    }

    companion object {
        /** Type of a dynamic entry that is an image (the values are picture URLs). */
        const val IMAGE_TYPE = 1

        @JvmStatic fun defaultColor(): Int = Color.WHITE
        @JvmStatic fun getDefaultColor(): Int = defaultColor()
        @JvmStatic fun getImageType(): Int = IMAGE_TYPE
    }
}
