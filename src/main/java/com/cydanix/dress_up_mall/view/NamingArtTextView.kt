/*
 * Draws a bold single-line label twice, first as a white stroke and then filled with a vertical
 * three-colour gradient, and puts an icon after the text. setNaming picks the gradient colours and
 * the icon for a style. onDraw builds the shader from the text size and layout height and caches
 * it, building a new one when either changes or when setNaming clears the cached top. Padding
 * follows the text size so that the stroke stays inside the view.
 */
package com.cydanix.dress_up_mall.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.resources.main.MainDimensIds

class NamingArtTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fillShader: Shader? = null
    private var colors = CP_COLORS
    private var stops = CP_STOPS
    /**
     * These act as the shader cache key; NaN forces a new shader on the first draw because NaN
     * never equals a computed value.
     */
    private var gradientTop = Float.NaN
    private var gradientHeight = Float.NaN

    init {
        setTypeface(Typeface.DEFAULT_BOLD)
        setIncludeFontPadding(false)
        setGravity(Gravity.CENTER_VERTICAL)
        setSingleLine()
        setEllipsize(TextUtils.TruncateAt.END)
        applyStrokePadding()
        setCompoundDrawablePadding(0)
        setTextColor(Color.WHITE)
    }

    private fun applyStrokePadding() {
        // The inset is one twentieth of the text size and at least 1px, which is half of the
        // textSize/10 stroke that spreads outward from each glyph edge; for example, 40px text
        // gives 2px.
        val inset = (textSize / 20f).toInt().coerceAtLeast(1)
        if (paddingLeft != inset) {
            setPadding(inset, inset, inset, inset)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val gradientHeight = textSize * 1.5f
        // The gradient covers 1.5 text sizes and is centred in the layout height, and its top is 0
        // before a layout exists; for example, textSize 20 and layout height 40 give height 30 and
        // top 5.
        val gradientTop = ((layout?.height?.toFloat() ?: gradientHeight) - gradientHeight) / 2f
        if (gradientTop != this.gradientTop || gradientHeight != this.gradientHeight || fillShader == null) {
            fillShader = LinearGradient(
                0f,
                gradientTop,
                0f,
                gradientTop + gradientHeight,
                colors,
                stops,
                Shader.TileMode.CLAMP,
            )
            this.gradientTop = gradientTop
            this.gradientHeight = gradientHeight
        }

        // The shared TextView paint is changed for two passes and then put back, so later drawing
        // and measuring start from its original settings.
        val paint = paint
        val oldStyle = paint.style
        val oldStrokeWidth = paint.strokeWidth
        val oldShader = paint.shader
        val oldStrokeJoin = paint.strokeJoin
        val oldColor = paint.color

        // 先描白色描边，再用渐变填充文字
        paint.shader = null
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = textSize / 10f
        super.onDraw(canvas)

        // In the fill pass the shader supplies the colours, and a strokeWidth of 0 keeps the
        // glyphs from being thickened again.
        paint.shader = fillShader
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        super.onDraw(canvas)

        paint.color = oldColor
        paint.style = oldStyle
        paint.strokeWidth = oldStrokeWidth
        paint.shader = oldShader
        paint.strokeJoin = oldStrokeJoin
    }

    fun setNaming(value: CharSequence, style: GradientStyle, iconDp: Float = 30f) {
        setText(value)
        colors = if (style == GradientStyle.CP) CP_COLORS else FRIEND_COLORS
        stops = if (style == GradientStyle.CP) CP_STOPS else FRIEND_STOPS
        // NaN clears the cached key, so the next onDraw builds a gradient with the new colours.
        gradientTop = Float.NaN

        val icon = ContextCompat.getDrawable(
            context,
            if (style == GradientStyle.CP) MainDimensIds.CP_ICON else MainDimensIds.FRIEND_ICON
        )
        // Converts dp to px with rounding; for example, 30dp at density 2 gives 60px.
        val iconSizePx = (iconDp * resources.displayMetrics.density + 0.5f).toInt()
        icon?.setBounds(0, 0, iconSizePx, iconSizePx)
        setCompoundDrawablesRelative(null, null, icon, null)
        invalidate()
    }

    override fun setTextSize(unit: Int, size: Float) {
        // Applies to every text size change, including the textSize property setter, so the stroke
        // padding keeps pace.
        super.setTextSize(unit, size)
        applyStrokePadding()
    }

    enum class GradientStyle { CP, FRIEND }

    private companion object {
        private val CP_STOPS = floatArrayOf(0f, 0.37f, 0.74f)
        private val FRIEND_STOPS = floatArrayOf(0f, 0.52f, 0.97f)
        private val CP_COLORS = intArrayOf(0xFFFF4273.toInt(), 0xFFFA5F9B.toInt(), 0xFFFF468E.toInt())
        private val FRIEND_COLORS = intArrayOf(0xFF2965FB.toInt(), 0xFF1E71FC.toInt(), 0xFF4D8AF9.toInt())
    }
}
