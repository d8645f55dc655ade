package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A circle in [setColor], filled ([isFill]) or drawn as a ring of [setWidth] px; the setters chain and [refresh] redraws. */
class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setColor(color: Int) = apply { paint.color = color }

    fun isFill(fill: Boolean) = apply { paint.style = if (fill) Paint.Style.FILL else Paint.Style.STROKE }

    fun setWidth(width: Float) = apply { paint.strokeWidth = width }

    fun refresh() = invalidate()

    override fun onDraw(canvas: Canvas) {
        val r = (minOf(width, height) - paint.strokeWidth) / 2f
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
    }
}
