/*
 * Writes log lines to android.util.Log with a module-name prefix, and forwards every line to
 * LogDispatcher whatever the level filter says. Each level method builds the prefixed message,
 * writes it to logcat only when the inherited isLoggable allows that level, then dispatches it
 * with a lowercase level string.
 */
package game.logging

import android.util.Log

import logoptions.LogLevel

open class ModuleLogger : Logger {
    /**
     * This is mutable so LoggerFactory can set it after construction; in MODULE scope isLoggable
     * matches it against the filter.
     */
    override var moduleName: String? = null

    override fun d(TAG: String, log: String?) {
        val logPrefix = getLogPrefix()
        // A null log is appended as the text "null".
        val logMessage = logPrefix + log
        if (isLoggable(LogLevel.DEBUG)) {
            Log.d(TAG, logMessage)
        }
        LogDispatcher.dispatch("debug", TAG, logMessage)
    }

    override fun d(TAG: String, log: String?, force: Boolean) {
        val logMessage = getLogPrefix() + log
        // force skips the level check for logcat only; the dispatch below happens either way.
        if (force || isLoggable(LogLevel.DEBUG)) {
            Log.d(TAG, logMessage)
        }
        LogDispatcher.dispatch("debug", TAG, logMessage)
    }

    override fun e(TAG: String, log: String?) {
        val logPrefix = getLogPrefix()
        val logMessage = logPrefix + log
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(TAG, logMessage)
        }
        LogDispatcher.dispatch("error", TAG, logMessage)
    }

    override fun i(TAG: String, log: String?) {
        val logPrefix = getLogPrefix()
        val logMessage = logPrefix + log
        if (isLoggable(LogLevel.INFO)) {
            Log.i(TAG, logMessage)
        }
        LogDispatcher.dispatch("info", TAG, logMessage)
    }

    override fun v(TAG: String, log: String?) {
        val logPrefix = getLogPrefix()
        val logMessage = logPrefix + log
        if (isLoggable(LogLevel.VERBOSE)) {
            Log.v(TAG, logMessage)
        }
        LogDispatcher.dispatch("verbose", TAG, logMessage)
    }

    override fun w(TAG: String, log: String?) {
        val logPrefix = getLogPrefix()
        val logMessage = logPrefix + log
        if (isLoggable(LogLevel.WARN)) {
            Log.w(TAG, logMessage)
        }
        LogDispatcher.dispatch("warn", TAG, logMessage)
    }

    fun getLogPrefix(): String {
        // A name such as net gives "[:net] "; a null or blank name gives an empty prefix.
        return if (moduleName.isNullOrBlank()) "" else String.format(
            "[:%s] ",
            moduleName
        )
    }
}
