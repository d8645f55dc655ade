package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import assets.AssetUtils
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import imageload.ImageLoader

/**
 * The cover over a mic avatar that plays a random expression (dice, guessing...): the SVGA
 * animation first, then the result picture (a drawable or an image url) for a few seconds.
 */
class PublicLiveMicSvgaExpressionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val svga = UiKitSVGAImageView(context).apply { visibility = GONE }
    private val result = ImageView(context).apply { visibility = GONE }
    private val hide = Runnable { reset() }

    init {
        addView(svga, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(result, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setExpressionAndResultSize(width: Int, height: Int) {
        for (v in listOf<View>(svga, result)) {
            v.layoutParams = v.layoutParams.apply { this.width = width; this.height = height }
        }
    }

    fun showRandomExpression(svgaName: String?, @DrawableRes resultResId: Int?, resultImgUrl: String? = null) {
        reset()
        val path = if (svgaName?.startsWith("http") == true) svgaName else AssetUtils.resolvePath(context, svgaName)
        if (path.isNullOrEmpty()) {
            showResult(resultResId, resultImgUrl)
            return
        }
        svga.visibility = VISIBLE
        svga.setmLoops(1)
        svga.showEffectWithPathTo(path, arrayOf(), arrayOf(), intArrayOf(), false, object : UiKitSVGAImageView.Callback {
            override fun onFinished(svgaImageView: UiKitSVGAImageView) = showResult(resultResId, resultImgUrl)
            override fun onError() = showResult(resultResId, resultImgUrl)
        })
    }

    private fun showResult(resultResId: Int?, resultImgUrl: String?) {
        svga.stopEffect()
        svga.visibility = GONE
        when {
            !resultImgUrl.isNullOrEmpty() -> ImageLoader.load(result, resultImgUrl)
            resultResId != null && resultResId != 0 -> result.setImageResource(resultResId)
            else -> return
        }
        result.visibility = VISIBLE
        postDelayed(hide, RESULT_SHOW_MS)
    }

    fun reset() {
        removeCallbacks(hide)
        svga.stopEffect()
        svga.visibility = GONE
        result.setImageDrawable(null)
        result.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    private companion object {
        const val RESULT_SHOW_MS = 3000L
    }
}
