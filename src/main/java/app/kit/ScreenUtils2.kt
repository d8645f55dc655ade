/*
 * Reads system display metrics once, on first use of the object, and converts between dp and px
 * with that density. Width and height are fixed at that moment, so later rotation does not update
 * them.
 */
package app.kit

import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenUtils2 {

    @JvmField
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmField
    val screenWidth: Int = displayMetrics.widthPixels

    @JvmField
    val screenXdpi: Float = displayMetrics.xdpi

    @JvmField
    val screenHeight: Int = displayMetrics.heightPixels

    @JvmField
    val screenYdpi: Float = displayMetrics.ydpi

    @JvmField
    val density: Float = displayMetrics.density

    /**
     * Truncates toward zero: at density 2.75, 3 dp gives 8.25 and returns 8.
     */
    @JvmStatic
    fun dp2px(dpValue: Number) = (dpValue.toFloat() * density).toInt()

    @JvmStatic
    fun getScreenHeight() = screenHeight

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return when {
            // Returns 0 when the platform has no such dimension resource.
            resourceId > 0 -> resources.getDimensionPixelSize(resourceId)
            else -> 0
        }
    }

    @JvmStatic
    fun px2dp(pixelValue: Number): Float = pixelValue.toFloat() / density
}
