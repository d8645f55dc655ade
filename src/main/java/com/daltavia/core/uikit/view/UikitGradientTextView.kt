package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose text is painted with a left-to-right gradient of the given colours. */
open class UikitGradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var colors: IntArray? = null

    /** One colour paints plain text; null or empty goes back to the text colour. */
    fun setCustomTextColors(colors: IntArray?) {
        this.colors = colors
        when {
            colors == null || colors.isEmpty() -> paint.shader = null
            colors.size == 1 -> { paint.shader = null; setTextColor(colors[0]) }
            else -> updateShader()
        }
        invalidate()
    }

    private fun updateShader() {
        val c = colors ?: return
        if (c.size < 2 || width == 0) return
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, c, null, Shader.TileMode.CLAMP)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }
}
