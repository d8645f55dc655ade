/*
 * Reports whether a package is installed by asking PackageManager for its application info and
 * treating any exception as absent.
 */
package app.kit

import android.content.Context
import android.content.pm.PackageManager
import app.log.LogManager

object PackageChecker {

    private val TAG = PackageChecker::class.java.simpleName

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean {
        LogManager.logger.i(TAG, "isAppInstalled($packageName)")

        if (context == null) return false

        // Null, empty or whitespace-only names return false without a lookup.
        if (packageName.isNullOrBlank()) return false

        return try {
            // An unknown package makes getApplicationInfo throw NameNotFoundException, which the
            // catch maps to false.
            context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            true
        } catch (e: Exception) {
            LogManager.logger.e(TAG, "exception:${e.message}")
            e.printStackTrace()
            false
        }
    }
}
