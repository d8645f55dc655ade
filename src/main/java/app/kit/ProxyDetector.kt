/*
 * Checks two sources of HTTP proxy settings: the active network's link properties and the JVM
 * http.proxyHost and http.proxyPort system properties. Any exception in either check yields false.
 */
package app.kit

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

object ProxyDetector {
    var proxyState = "None"

    fun hasSystemProxy(context: Context): Boolean {
        return try {
            // Below API 23 the system check returns false, since activeNetwork requires M.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val active = cm.activeNetwork ?: return false
                val linkProps = cm.getLinkProperties(active) ?: return false
                // A missing active network or missing link properties counts as no proxy.
                return linkProps.httpProxy != null
            }
            false
        } catch (e: Throwable) {
            false
        }
    }

    fun hasJvmProxy(context: Context): Boolean {
        return try {
            val host = System.getProperty("http.proxyHost")
            val port = System.getProperty("http.proxyPort")?.toIntOrNull()
            // Needs a non-empty host and a numeric nonzero port; a port of "abc" parses to null
            // and gives false.
            !host.isNullOrEmpty() && port != null && port != 0
        } catch (e: Throwable) {
           false
        }
    }
}
