/*
 * Passes status bar height lookups, with an optional context, to ScreenUtils.
 */
package statusbar

import android.content.Context
import display.ScreenUtils

object StatusBarUtil {
    @JvmStatic @JvmOverloads fun getStatusBarHeight(context: Context? = null): Int = ScreenUtils.getStatusBarHeight(context)
}
