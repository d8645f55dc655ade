/*
 * Closes a Closeable and logs any Exception from close under the given tag or "IOUtils", instead
 * of rethrowing it.
 */
package app.kit

import app.log.LogManager
import java.io.Closeable

object IOUtils {
    @JvmStatic
    fun closeQuietly(obj: Closeable?, tag: String? = null, errorMsg: String? = null) {
        try {
            obj?.close()
        } catch (e: Exception) {
            LogManager.getLogger().log(tag
                    ?: "IOUtils", e, "$errorMsg closeQuiet error", false)
        }
    }
}
