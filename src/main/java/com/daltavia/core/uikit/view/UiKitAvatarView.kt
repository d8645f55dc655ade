package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.feature.echo.echo_api.ui.recommend.RippleWaveView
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

    private val onlineDot = View(context).apply {
        visibility = View.GONE
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#34C759"))
            setStroke((resources.displayMetrics.density * 1.5f).toInt(), Color.WHITE)
        }
    }
    private val tagView = TextView(context).apply {
        visibility = View.GONE
        textSize = 9f
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        background = GradientDrawable().apply { cornerRadius = 100f; setColor(Color.parseColor("#FF6C8C")) }
    }

    init {
        val dot = (resources.displayMetrics.density * 10).toInt()
        addView(onlineDot, LayoutParams(dot, dot, Gravity.END or Gravity.BOTTOM))
        addView(tagView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    /** Shows the green online dot at the avatar's bottom-right corner. */
    fun showOnline(online: Boolean) {
        onlineDot.visibility = if (online) View.VISIBLE else View.GONE
    }

    /** Shows a short label (e.g. the kind of room the user is in) at the avatar's foot; null or empty hides it. */
    fun showTag(tag: String?) {
        tagView.text = tag
        tagView.visibility = if (tag.isNullOrEmpty()) View.GONE else View.VISIBLE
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

    /** Insets the round picture inside the frame area, the same on both sides. */
    fun setPadding(horizontal: Int, vertical: Int) {
        staticAvatarView?.setPadding(horizontal, vertical, horizontal, vertical)
    }

    /** A round ring behind the padded static picture, used when no frame effect is shown. */
    fun setStaticAvatarBorder(color: Int = android.graphics.Color.WHITE) {
        staticAvatarView?.background = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            setColor(color)
        }
    }

    /** Margins of the round picture inside the view, the same on both sides. */
    fun setMargin(horizontal: Int, vertical: Int) {
        (staticAvatarView?.layoutParams as? MarginLayoutParams)?.let {
            it.setMargins(horizontal, vertical, horizontal, vertical)
            staticAvatarView?.layoutParams = it
        }
    }

    /** Rings pulsing around the avatar (e.g. while the user is live); made on first use, behind the picture. */
    val waveView: RippleWaveView? by lazy {
        RippleWaveView(context).also { addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    fun startWave() {
        waveView?.visibility = View.VISIBLE
        waveView?.start()
    }

    fun stopWave() {
        waveView?.stop()
        waveView?.visibility = View.GONE
    }

    /** Stops the frame effect (e.g. while off screen) and leaves the static picture showing. */
    fun stopAvatarEffect() {
        svgaAvatarView?.stopEffect()
        svgaAvatarView?.visibility = View.GONE
        staticAvatarView?.visibility = View.VISIBLE
    }
}
