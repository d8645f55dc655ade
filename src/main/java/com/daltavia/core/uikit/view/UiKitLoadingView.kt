/*
 * A vertical, centred spinner with an optional white caption beneath it, hidden until show is
 * called. show sets the caption and shows it only for non-empty text, then makes the whole view
 * visible. hide hides only the container, so the caption keeps its last text until the next show
 * replaces it.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A centred spinner with an optional line of text; [show] and [hide] switch it on and off. */
open class UiKitLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val textView = TextView(context).apply { setTextColor(Color.WHITE); visibility = View.GONE }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Being clickable, the visible view takes taps for itself, so views behind it in the same
        // parent don't get them while loading.
        isClickable = true
        addView(ProgressBar(context))
        addView(textView)
        // Hidden from creation; only show makes it visible.
        visibility = View.GONE
    }

    @JvmOverloads
    fun show(text: String? = null) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        visibility = View.VISIBLE
    }

    fun hide() { visibility = View.GONE }

    fun setLoadingTextColor(color: Int) = textView.setTextColor(color)

    fun setLoadingBackgroundColor(color: Int) = setBackgroundColor(color)
}
