/*
 * Animates by redrawing each frame while running. Each onDraw adds a ring start when the newest
 * ring is at least speed ms old, drops starts older than three speeds, and paints each remaining
 * ring at the radius and alpha for its age. start and stop only flip running and clear the start
 * times. Window attach and detach call them, so nothing animates while detached.
 */
package com.cydanix.feature.echo.echo_api.ui.recommend

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Rings that grow from [setInitialRadius] to [setMaxRadius] around the view's centre and fade as they grow;
 * a new ring starts every [setSpeed] ms. [setAlphaDiffValue] is the alpha (0-255) a ring keeps at its largest.
 */
class RippleWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Start times of the live rings, oldest first, in uptimeMillis.
     */
    private val starts = ArrayList<Long>()
    private var color = 0x33FC6F99
    private var speed = 800
    private var initialRadius = 0f
    private var maxRadius = 0f
    private var alphaDiff = 0
    private var autoPlay = false
    private var running = false
    /**
     * Each ring grows over three spawn intervals, so rings overlap; a speed of 800 gives 2400 ms.
     */
    private val duration get() = speed * 3L

    fun setAutoPlay(auto: Boolean) { autoPlay = auto }
    fun setColor(c: Int) { color = c }
    /**
     * Kept at least 1 so duration never becomes zero, since onDraw divides by it.
     */
    fun setSpeed(ms: Int) { speed = ms.coerceAtLeast(1) }
    fun setInitialRadius(r: Float) { initialRadius = r }
    fun setInitialRadius(r: Int) = setInitialRadius(r.toFloat())
    fun setMaxRadius(r: Float) { maxRadius = r }
    fun setAlphaDiffValue(a: Int) { alphaDiff = a }

    fun start() {
        if (running) return
        running = true
        starts.clear()
        invalidate()
    }

    fun stop() {
        running = false
        starts.clear()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (!running) return
        val now = SystemClock.uptimeMillis()
        if (starts.isEmpty() || now - starts.last() >= speed) starts.add(now)
        starts.removeAll { now - it > duration }
        val baseAlpha = color ushr 24
        // A maxRadius of 0 or less means half the shorter side, so the rings reach the nearer
        // edge.
        val max = if (maxRadius > 0) maxRadius else minOf(width, height) / 2f
        for (start in starts) {
            val f = (now - start).toFloat() / duration
            // Alpha falls linearly from the colour's own alpha to alphaDiff, with alphaDiff
            // clamped into 0 to that alpha. With the default 0x33 (51) and alphaDiff 0, a ring
            // halfway through has alpha 25.
            paint.color = color and 0xFFFFFF or ((baseAlpha - (baseAlpha - alphaDiff.coerceIn(0, baseAlpha)) * f).toInt() shl 24)
            canvas.drawCircle(width / 2f, height / 2f, initialRadius + (max - initialRadius) * f, paint)
        }
        // Requests the next frame, and the loop ends only when onDraw returns early because
        // running is false.
        postInvalidateOnAnimation()
    }
}
