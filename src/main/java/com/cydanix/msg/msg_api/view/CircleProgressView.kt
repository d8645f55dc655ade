/*
 * Draws a circular progress ring as an arc that starts at the top and sweeps clockwise in
 * proportion to the progress value. Each of the three constructors builds the same stroke Paint
 * from the field values, which are already set by the time the constructor bodies run. setProgress
 * stores the value and asks for a redraw, and onDraw applies the current progressColor and draws
 * the arc.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.kit.dpToPx
import app.res.values.ValueIdsQuaternary

class CircleProgressView : View {

    private var paint: Paint? = null
    /**
     * Public so callers can change it; onDraw applies it on each draw, but setting it does not
     * trigger a redraw.
     */
    var progressColor = resources.getColor(ValueIdsQuaternary.progressColorRes)
    private var strokeWidth = dpToPx(4.0f).toFloat()
    private var progress: Float = 0f

    constructor(context: Context?) : super(context) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            strokeWidth = this@CircleProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            strokeWidth = this@CircleProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            strokeWidth = this@CircleProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    /**
     * Expects a fraction of a full turn: 0.25 gives a 90 degree quarter ring, 1 gives a full
     * circle.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint?.color = progressColor
        paint?.let {
            // The bounds are inset by half the stroke width, so the thick stroke stays inside the
            // view; -90 degrees places the start at the top.
            canvas.drawArc(
                (0f + strokeWidth / 2),
                (0f + strokeWidth / 2),
                (width.toFloat() - strokeWidth / 2),
                (height.toFloat() - strokeWidth / 2),
                -90f,
                360 * progress,
                false,
                it
            )
        }
    }
}
