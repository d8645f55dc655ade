/*
 * Restyles a label's pill by replacing its background drawable and text colour; either call may
 * follow the other to switch a label between states.
 */
package com.cydanix

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import app.kit.ScreenUtils2

/** Pill styles for action labels: active = gradient fill with white text, inactive = dim grey. */
object GradientUtils {
    @JvmStatic
    fun setActiveStyle(view: TextView) {
        // A new drawable is built on each call, with its two colours running left to right and a
        // corner radius of 12 dp converted to pixels.
        view.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#FF6C8C"), Color.parseColor("#FF9A62"))
        ).apply { cornerRadius = ScreenUtils2.dp2px(12).toFloat() }
        view.setTextColor(Color.WHITE)
    }

    @JvmStatic
    fun setInactiveStyle(view: TextView) {
        view.background = GradientDrawable().apply {
            // White at alpha 0x33 gives a faint fill, while the text at alpha 0x99 stays more
            // visible than the fill.
            setColor(Color.parseColor("#33FFFFFF"))
            cornerRadius = ScreenUtils2.dp2px(12).toFloat()
        }
        view.setTextColor(Color.parseColor("#99FFFFFF"))
    }
}
