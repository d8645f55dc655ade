/*
 * Reads display size and density from a context's resources, and uses the system resources when
 * the context is null.
 */
package display

import android.content.Context
import android.content.res.Resources
import app.kit.ScreenUtils2

/** Screen size of the given context's display (the system display when null), and the status bar height. */
object ScreenUtils {
    private fun metrics(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics

    @JvmStatic fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels
    @JvmStatic fun screenWidth(context: Context?): Int = metrics(context).widthPixels
    @JvmStatic fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels
    @JvmStatic fun screenHeight(context: Context?): Int = metrics(context).heightPixels
    /**
     * Truncates toward zero, so 10.5 dp at density 2.75 gives 28.875, which becomes 28 px.
     */
    @JvmStatic fun dip2px(context: Context?, dp: Float): Int = (dp * metrics(context).density).toInt()
    @JvmStatic @JvmOverloads fun getStatusBarHeight(context: Context? = null): Int {
        // With no context the height comes from ScreenUtils2. Otherwise it comes from the
        // framework's status_bar_height dimen, or is 0 when that is missing.
        val res = context?.resources ?: return ScreenUtils2.getStatusBarHeight()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
