package logger

import com.google.gson.Gson
import game.logging.Logger

/** Static log lines through the unnamed [Logger]; toJson renders an object for a log line. */
object LogUtils {
    private const val TAG = "LogUtils"
    private val gson by lazy { Gson() }

    @JvmStatic fun i(tag: String?, msg: String?) = Logger.i(tag ?: TAG, msg)
    @JvmStatic fun info(msg: String?) = Logger.i(TAG, msg)
    @JvmStatic fun info(tag: String?, msg: String?) = Logger.i(tag ?: TAG, msg)
    @JvmStatic fun error(tag: String?, msg: String?) = Logger.e(tag ?: TAG, msg)
    @JvmStatic fun toJson(obj: Any?): String = try { gson.toJson(obj) } catch (e: RuntimeException) { obj.toString() }
}
