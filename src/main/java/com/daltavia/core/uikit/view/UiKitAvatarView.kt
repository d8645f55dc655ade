package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import imageload.ImageLoader

/**
 * A round avatar picture with an optional SVGA avatar frame over it. Without a frame, or when the
 * frame cannot be played, only the static picture shows.
 */
open class UiKitAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var staticAvatarView: ImageView? = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        private set
    var svgaAvatarView: UiKitSVGAImageView? = UiKitSVGAImageView(context).apply { visibility = View.GONE }
        private set
    private var staticAsDefault = false

    init {
        addView(staticAvatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(svgaAvatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Keeps the static picture showing even while a frame plays. */
    fun showStaticAvatarAsDefault(show: Boolean) {
        staticAsDefault = show
        if (show) staticAvatarView?.visibility = View.VISIBLE
    }

    @JvmOverloads
    fun showAvatar(url: String?, svgaName: String? = null) = show(url, svgaName)

    fun showAvatarWithPath(url: String?, svgaPath: String?) = show(url, svgaPath)

    private fun show(url: String?, effect: String?) {
        staticAvatarView?.visibility = View.VISIBLE
        ImageLoader.load(staticAvatarView, url, isCircle = true)
        val svga = svgaAvatarView ?: return
        if (effect.isNullOrEmpty()) {
            svga.stopEffect()
            svga.visibility = View.GONE
            return
        }
        svga.visibility = View.VISIBLE
        svga.setmLoops(-1)
        svga.showEffectWithPathTo(effect, arrayOf("avatar"), arrayOf(url.orEmpty()), intArrayOf(UiKitSVGAImageView.defaultColor()), true,
            object : UiKitSVGAImageView.Callback {
                override fun onFinished(svgaImageView: UiKitSVGAImageView) {
                    if (!staticAsDefault) staticAvatarView?.visibility = View.INVISIBLE
                }
                override fun onError() {
                    svga.visibility = View.GONE
                    staticAvatarView?.visibility = View.VISIBLE
                }
            })
    }
}
