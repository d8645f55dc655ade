/*
 * Builds a full-screen loading overlay entirely in code: a centered white rounded card holding a
 * title, a horizontal progress bar and a percentage label over a tinted background. Callers toggle
 * it with show and hide. show also passes its argument to updateProgress, which either hides the
 * bar and label or clamps the value and displays it.
 */
package com.cyrerex.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

internal class GardenGameLoadingView(context: Context) : FrameLayout(context) {

    /**
     * The horizontal style makes the bar determinate, and with max 100 its progress equals the
     * shown percentage.
     */
    private val progressBar = ProgressBar(
        context,
        null,
        android.R.attr.progressBarStyleHorizontal
    ).apply {
        max = 100
        progress = 0
    }
    private val progressText = TextView(context).apply {
        textSize = 13f
        setTextColor(Color.parseColor("#8A6A44"))
        gravity = Gravity.CENTER
    }

    init {
        setBackgroundColor(Color.parseColor("#FFF8E8"))
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(
                dp(28),
                dp(24),
                dp(28),
                dp(24)
            )
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(18).toFloat()
            }
        }
        val title = TextView(context).apply {
            text = "家园加载中"
            textSize = 18f
            setTextColor(Color.parseColor("#5C3B1E"))
            gravity = Gravity.CENTER
        }
        card.addView(title, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        // The bar gets a fixed 180 by 6 dp size rather than wrapping its content.
        card.addView(progressBar, LinearLayout.LayoutParams(dp(180), dp(6)).apply {
            topMargin = dp(16)
        })
        card.addView(progressText, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = dp(10)
        })
        addView(card, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))
    }

    private fun dp(value: Int): Int {
        // Converts dp to pixels with rounding: at density 2.75, dp(18) is 49.5 + 0.5, giving 50.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    // A negative progress hides the bar and the percentage text
    private fun updateProgress(progress: Int) {
        val visible = progress >= 0
        progressBar.visibility = if (visible) VISIBLE else GONE
        progressText.visibility = if (visible) VISIBLE else GONE
        if (!visible) return
        // Values above 100 are clamped, so 150 shows a full bar and "100%".
        val safeProgress = progress.coerceIn(0, 100)
        progressBar.progress = safeProgress
        progressText.text = "$safeProgress%"
    }

    /**
     * The default of -1 shows the overlay with only the title, since updateProgress hides the bar
     * and label for negative values.
     */
    fun show(progress: Int = -1) {
        visibility = VISIBLE
        updateProgress(progress)
    }

    fun hide() {
        visibility = GONE
    }
}
