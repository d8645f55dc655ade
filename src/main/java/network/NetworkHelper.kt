package network

import android.content.Context
import com.daltavia.base.common.utils.NetworkUtils

/** Network availability plus whether the app has a resumed activity (set by the Application). */
object NetworkHelper {
    @Volatile
    var isForeground: Boolean = false
        private set

    @JvmStatic
    fun setForeground(foreground: Boolean) {
        isForeground = foreground
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkOk(context: Context?): Boolean = isNetworkAvailable(context)
}
