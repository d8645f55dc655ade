package com.daltavia.business.gift.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Layer where the repeat-send gift button is shown: the last gift's round image, the count sent so far and a
 * ring that runs down while another tap still adds to the combo; when it has run down the button hides.
 */
class GiftRepeatClickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val countText = TextView(context).apply { setTextColor(Color.WHITE); gravity = Gravity.CENTER }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val ringBounds = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(countText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        visibility = View.GONE
    }

    fun setCircleImageUrl(url: String) {
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(image)
    }

    fun setCircleImageRes(res: Int) {
        Glide.with(this).load(res).apply(RequestOptions.circleCropTransform()).into(image)
    }

    /** The ring's colour, the colour of its track and its width in px. */
    fun setProgressStyle(progressColor: Int, backgroundColor: Int, width: Int) {
        ringPaint.color = progressColor
        ringPaint.strokeWidth = width.toFloat()
        trackPaint.color = backgroundColor
        trackPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    /** Shows the button with [count] gifts sent; the ring runs down over [durationMs], then the button hides. */
    fun showRepeatClick(count: Int, durationMs: Long) {
        countText.text = "x$count"
        visibility = View.VISIBLE
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0f).setDuration(durationMs).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
                if (progress <= 0f) hideRepeatClick()
            }
            start()
        }
    }

    fun hideRepeatClick() {
        animator?.cancel()
        animator = null
        progress = 0f
        visibility = View.GONE
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val inset = ringPaint.strokeWidth / 2
        ringBounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(ringBounds, 0f, 360f, false, trackPaint)
        canvas.drawArc(ringBounds, -90f, 360f * progress, false, ringPaint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
