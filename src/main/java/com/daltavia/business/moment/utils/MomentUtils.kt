/*
 * Static helpers for the moment lists. Date dividers delegate to MomentDateUtils, and screen sizes
 * come from the display metrics or from platform dimen resources looked up by name. A null context
 * gives 0.
 */
package com.daltavia.business.moment.utils

import android.content.Context

/** Screen sizes and date dividers of the moment lists. */
object MomentUtils {
    @JvmStatic
    fun formatDivideDate(unixSeconds: Long?): String = MomentDateUtils.formatDate(unixSeconds)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = dimen(context, "status_bar_height")

    @JvmStatic
    fun getNavBarHeight(context: Context?): Int = dimen(context, "navigation_bar_height")

    private fun dimen(context: Context?, name: String): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier(name, "dimen", "android")
        // An id of 0 means the resource is absent on this device, so 0 is returned instead of
        // throwing.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
