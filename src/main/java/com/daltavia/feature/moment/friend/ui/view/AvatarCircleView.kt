/*
 * Draws one stroked circle centred in the view. setColor and setWidth only store values and return
 * the view for chaining. refresh copies them into the paint, converting dp to px, and invalidates
 * so onDraw repaints.
 */
package com.daltavia.feature.moment.friend.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.kit.dpToPx

/** A ring round an avatar: [setColor] and [setWidth] (dp) take effect on [refresh]. */
class AvatarCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE }
    private var color = Color.WHITE
    private var widthDp = 1f

    fun setColor(color: Int) = apply { this.color = color }

    fun setWidth(width: Float) = apply { widthDp = width }

    fun refresh() {
        paint.color = color
        paint.strokeWidth = dpToPx(widthDp).toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the path, so the radius drops half a stroke per side. For
        // example, a 100 px view with a 4 px stroke gets a radius of 48. A radius of zero or less
        // draws nothing.
        val r = (minOf(width, height) - paint.strokeWidth) / 2f
        if (r > 0) canvas.drawCircle(width / 2f, height / 2f, r, paint)
    }
}
