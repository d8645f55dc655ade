package app.log

import game.logging.Logger

/**
 * The base modules' logger: tagged lines at each level, and errors with their stack trace.
 */
object LogManager {

    class BaseLogger internal constructor(private val logger: Logger) {
        fun v(tag: String, msg: String?) = logger.v(tag, msg)
        fun d(tag: String, msg: String?) = logger.d(tag, msg)
        fun i(tag: String, msg: String?) = logger.i(tag, msg)
        fun w(tag: String, msg: String?) = logger.w(tag, msg)
        fun e(tag: String, msg: String?) = logger.e(tag, msg)
        fun e(tag: String, tr: Throwable?, msg: String?) =
            logger.e(tag, msg + '\n' + android.util.Log.getStackTraceString(tr))

        /** [report] marks errors worth reporting; here every error is logged the same way. */
        fun error(tag: String, tr: Throwable?, msg: String?, report: Boolean = true) = e(tag, tr, msg)

        fun log(tag: String, tr: Throwable?, msg: String?, report: Boolean = true) = e(tag, tr, msg)
    }

    @get:JvmName("baseLogger")
    val logger = BaseLogger(Logger.create("base-common"))

    @JvmStatic
    fun getLogger(): BaseLogger = logger
}
