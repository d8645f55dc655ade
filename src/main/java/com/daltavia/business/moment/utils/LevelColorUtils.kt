package com.daltavia.business.moment.utils

import android.graphics.Color

/** The colour of a CP relation level badge: one colour a level band, the top colour past the last band. */
object LevelColorUtils {
    private val colors = intArrayOf(
        Color.parseColor("#9E9E9E"), Color.parseColor("#4FC3F7"), Color.parseColor("#7C4DFF"),
        Color.parseColor("#FF4586"), Color.parseColor("#FFB300")
    )

    /** Level 0 or less is grey; levels 1-2, 3-4, 5-6 and 7 up take the next colours. */
    fun getColor(level: Int): Int = colors[if (level <= 0) 0 else minOf((level + 1) / 2, colors.size - 1)]
}
