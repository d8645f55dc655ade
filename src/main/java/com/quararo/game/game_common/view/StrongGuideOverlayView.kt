/*
 * Dims the whole view with a translucent black scrim, then highlights each ShowArea by drawing one
 * nine-patch or bitmap drawable into the scrim with DST_ATOP blending. For nine-patches it also
 * clears an inset rectangle, which leaves a fully transparent window. updateShowAreasByDrawable
 * loads and checks the drawable, stores the areas and triggers the redraw. The software layer set
 * in init is needed for the CLEAR blending.
 */
package com.quararo.game.game_common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.res.alpha.R
import com.cydanix.ViewUtils

/**
 * 游戏强引导，展示8段泛的十字提示框,完全透明区域可以透传事件给下方的View
 */
class StrongGuideOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        /**
         * ARGB black at alpha 0xB2, about 70% opaque, used for the scrim.
         */
        @ColorInt
        private val BACKGROUND_COLOR = Color.parseColor("#B2000000")
    }

    /**
     * One highlighted rectangle in view pixels, with the top-left at x,y. The float coordinates
     * are truncated to Int when the drawable bounds are set.
     */
    data class ShowArea(
        val x: Float,
        val y: Float,
        val width: Int,
        val height: Int
    )

    /**
     * Null until an update call, and onDraw draws nothing while it is null.
     */
    private var drawable: Drawable? = null

    private var showAreas: List<ShowArea> = emptyList()

    init {
        // 软件层绘制，供 CLEAR 混合模式抠图使用
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Shows a sample area in the layout editor preview.
        if (isInEditMode) {
            updateShowAreaByDrawable(R.drawable.feature_guide_tip, 200f, 300f, 400, 400)
        }
    }

    /**
     * Returns the drawable's own paint, so the color and xfermode set in onDraw also apply when
     * drawable.draw runs. Any other drawable type yields null.
     */
    private fun getPaint(): Paint? {
        return when (drawable) {
            is NinePatchDrawable -> (drawable as? NinePatchDrawable)?.paint
            is BitmapDrawable -> (drawable as? BitmapDrawable)?.paint
            else -> null
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = this.drawable ?: return
        if (showAreas.isEmpty()) return
        // A fresh Paint only reaches the scrim and the cleared rectangle, never the drawable
        // itself.
        val paint = getPaint() ?: Paint()
        paint.color = BACKGROUND_COLOR
        paint.style = Paint.Style.FILL
        // 绘制背景
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            paint
        )
        // The same drawable is reused for every area, with its bounds reset each time before it is
        // drawn.
        showAreas.forEach {
            /**
             * 取两幅图交集。显示dst
             */
            paint.color = Color.parseColor("#FF000000")
            // The drawable draws through this paint, so the mode combines it with the scrim
            // already on the layer rather than simply painting it on top.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
            // 绘制十字效果
            drawable.setBounds(
                it.x.toInt(),
                it.y.toInt(),
                (it.x + it.width).toInt(),
                (it.y + it.height).toInt()
            )
            drawable.draw(canvas)
            // 抠选中区域
            if (drawable is NinePatchDrawable) {
                // CLEAR zeroes the layer's pixels inside the rectangle, leaving a fully
                // transparent hole inside the frame.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                // Inset 40dp on each side, e.g. a 400px area at 3x density (120px) leaves a 160px
                // hole.
                val padding = ViewUtils.dp(40)
                canvas.drawRect(
                    it.x + padding,
                    it.y + padding,
                    it.x + it.width - padding,
                    it.y + it.height - padding,
                    paint
                )
            }

            // 重置混合模式
            paint.xfermode = null
        }
    }

    fun updateShowAreaByDrawable(
        drawableRes: Int,
        x: Float,
        y: Float,
        width: Int,
        height: Int
    ) {
        // Convenience wrapper for a single area.
        updateShowAreasByDrawable(drawableRes, listOf(ShowArea(x, y, width, height)))
    }

    fun updateShowAreasByDrawable(@DrawableRes drawableRes: Int, areas: List<ShowArea>) {
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        // Only these two types expose a paint that getPaint can reach. Any other type throws and
        // leaves the previous drawable and areas unchanged.
        if (drawable !is NinePatchDrawable && drawable !is BitmapDrawable) {
            throw IllegalArgumentException("Unsupported drawable type")
        }
        this.drawable = drawable
        this.showAreas = areas
        // Requests a redraw so the new areas appear.
        invalidate()
    }

}
