/*
 * An empty-state view that is built in code and stacks an image, a title, a description and a
 * button in one centred column. Each setter changes one child. The description collapses when its
 * text is null or empty, and the button stays gone until setPlaceholderButtonEnable(true).
 * setPlaceholderType picks only the title string and leaves the image, description and button as
 * they are.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mltech.cyrerex.R

/**
 * An empty-list placeholder: picture, title, description and an optional button. Type 1 is "no
 * content", type 2 "load failed, tap to retry"; either sets the title.
 */
class UiKitPlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val image = ImageView(context)
    private val title = TextView(context)
    private val description = TextView(context)
    private val button = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The order of addition is the on-screen order, from top to bottom.
        listOf(image, title, description, button).forEach { addView(it) }
        button.visibility = View.GONE
    }

    fun setPlaceholderResource(resId: Int) = image.setImageResource(resId)

    /**
     * Does the same as setPlaceholderResource and sets the same image.
     */
    fun setNewPlaceholderResource(resId: Int) = setPlaceholderResource(resId)

    fun setPlaceholderTitle(text: CharSequence?) { title.text = text }

    fun setPlaceholderDescription(text: CharSequence?) {
        description.text = text
        description.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setPlaceholderButtonEnable(enable: Boolean) {
        button.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setPlaceholderType(type: Int) {
        // Only type 1 picks the first string. Every other value, not just 2, picks the
        // alternative.
        setPlaceholderTitle(context.getString(if (type == 1) R.string.emptyHint else R.string.emptyHintAlt))
    }
}
