/*
 * Logs to logcat, sending an empty string when the message is null.
 */
package log

import android.util.Log

/** Plain logcat logging by tag. */
object LogUtil {
    @JvmStatic fun d(tag: String?, msg: String?) { Log.d(tag, msg ?: "") }
    @JvmStatic fun i(tag: String?, msg: String?) { Log.i(tag, msg ?: "") }
    @JvmStatic fun e(tag: String?, msg: String?) { Log.e(tag, msg ?: "") }
}
