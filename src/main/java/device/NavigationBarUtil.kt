package device

import android.app.Activity

object NavigationBarUtil {

    /** Height in px of the system navigation bar, from the framework's "navigation_bar_height"; 0 when it has none. */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        val res = activity.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
