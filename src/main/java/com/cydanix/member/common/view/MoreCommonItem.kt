/*
 * Builds a settings row in code. The title is read once from the layout's android:text attribute
 * at construction, and a grey badge text sits at the end. The setters restyle the badge or set the
 * row's height.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A settings row: its title (the layout's android:text) on the left and an optional badge text on the right. */
class MoreCommonItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val titleView = TextView(context)
    private val badgeView = TextView(context)

    init {
        // Index 0 is android:text, the only attribute requested; without it the title is null and
        // shows nothing. recycle hands the array back for reuse.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            titleView.text = getText(0)
            recycle()
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        badgeView.setTextColor(Color.parseColor("#999999"))
    }

    fun setBadge(text: String?) {
        badgeView.text = text
    }

    /** [color] as "#RRGGBB". */
    fun setBadgeTextColor(color: String) = badgeView.setTextColor(Color.parseColor(color))

    /** [size] in sp. */
    fun setBadgeTextSize(size: Float) = badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

    /** [height] in px. */
    fun setItemHeight(height: Int) {
        // Edits the height of existing layout params in place; if no params have been set yet, it
        // creates match-parent-wide params with that height.
        layoutParams = (layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, height)).also { it.height = height }
    }
}
