/*
 * Draws a reward countdown ring. A semi-transparent dark disc is drawn first. A wedge starting at
 * 12 o'clock and growing clockwise is then cleared out of it to show elapsed time. A white outline
 * covers the elapsed arc and a yellow outline covers the rest. Set duration before calling
 * setPassTime, because the elapsed fraction is computed against the duration value at call time.
 */
package com.cydanix.dranolor.dranolor_api.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cydanix.ViewUtils
import kotlin.math.min

class RoomRewardCountdownCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * 总时长，单位毫秒
     */
    var duration = 1000 * 60 * 5L

    private val strokeWidth = ViewUtils.dp(2).toFloat()

    private val transparentPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val semiTransparentPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#99000000")
    }

    private val yellowStrokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFFF9C00")
        strokeWidth = this@RoomRewardCountdownCircleView.strokeWidth
    }

    private val whiteStrokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = this@RoomRewardCountdownCircleView.strokeWidth
    }

    private val arcRect = RectF()
    private var sweepAngle = 0f

    init {
        if (isInEditMode) {
            // The layout preview shows a 30-degree elapsed wedge, since no progress is ever pushed
            // there.
            sweepAngle = 30f
        }
        // The CLEAR pass must erase only this view's own layer, so the view draws into an
        // offscreen hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centered on the path, so half of it is taken off each side to keep it
        // inside the bounds, e.g. width 100 and stroke 6 give radius 47.
        val radius = (min(width, height) - strokeWidth) / 2f
        val cx = width / 2f
        val cy = height / 2f
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawCircle(cx, cy, radius, semiTransparentPaint)
        // -90 degrees is the top of the circle. Passing true for useCenter turns the arc into a
        // pie wedge, so the whole elapsed sector becomes transparent.
        canvas.drawArc(arcRect, -90f, sweepAngle, true, transparentPaint)
        canvas.drawArc(arcRect, -90f, sweepAngle, false, whiteStrokePaint)
        // The yellow arc starts where the white one ends and covers the remaining angle, e.g.
        // sweep 90 gives white from -90 to 0 and yellow from 0 through 270.
        canvas.drawArc(arcRect, -90f + sweepAngle, 360f - sweepAngle, false, yellowStrokePaint)
    }

    /**
     * 传入已过去的时间，取值范围从 0 到 duration，单位是毫秒
     */
    fun setPassTime(passTime: Long) {
        // The result is not clamped, e.g. 150000 ms passed against the default 300000 gives 0.5.
        val progress = passTime.toFloat() / duration
        setProgress(progress)
    }

    /**
     * 传入已过去的时间占比，取值范围从 0f 到 1f
     */
    fun setProgress(progress: Float) {
        // A progress of 0.5 becomes a 180-degree sweep. invalidate schedules onDraw to repaint
        // with it.
        sweepAngle = 360f * progress
        invalidate()
    }
}
