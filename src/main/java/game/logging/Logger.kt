package game.logging

import logoptions.LogLevel
import logoptions.LogScope

interface Logger {
    /**
     * 模块标签
     */
    val moduleName: String?

    /**
     * 打印调试日志
     */
    fun d(TAG: String, log: String?)

    /** [force] prints to logcat whatever the configured level. */
    fun d(TAG: String, log: String?, force: Boolean) = d(TAG, log)

    /**
     * 打印错误日志
     */
    fun e(TAG: String, log: String?)

    /**
     * 打印信息日志
     */
    fun i(TAG: String, log: String?)

    /**
     * 打印详细日志
     */
    fun v(TAG: String, log: String?)

    /**
     * 打印警告日志
     */
    fun w(TAG: String, log: String?)

    /**
     * 按默认日志配置判断该级别的日志是否输出
     * @param level 日志级别
     */
    fun isLoggable(level: LogLevel): Boolean {
        // The shared default config is read on every call, so changes to its fields apply to the
        // next log line.
        val config = LogDispatcher.defaultConfig
        return when (config.scope) {
            // The level passes only if it is not below config.minLevel.
            LogScope.GLOBAL -> level >= config.minLevel  // Global config, log at minimum level

            LogScope.NONE -> false  // No log

            LogScope.MODULE -> {
                // Match filter, and log at minimum level
                moduleName in config.filter && level >= config.minLevel
            }

            else -> false
        }
    }

    /** [log] with the stack trace of [tr] appended. */
    fun e(TAG: String, log: String?, tr: Throwable?) = e(TAG, log + '\n' + android.util.Log.getStackTraceString(tr))
    fun e(TAG: String, tr: Throwable?, log: String?) = e(TAG, log, tr)
    fun debug(TAG: String, log: String?) = d(TAG, log)
    fun debug(TAG: String, log: String?, force: Boolean) = d(TAG, log, force)
    fun info(TAG: String, log: String?) = i(TAG, log)
    fun warn(TAG: String, log: String?) = w(TAG, log)
    fun error(TAG: String, log: String?) = e(TAG, log)
    fun log(TAG: String, log: String?) = i(TAG, log)

    /** An error with its cause; [report] marks lines worth uploading, which this logger does not do apart. */
    fun error(TAG: String, tr: Throwable?, log: String?, report: Boolean = false) = e(TAG, log, tr)
    fun error(TAG: String, log: String?, tr: Throwable?) = e(TAG, log, tr)
    fun log(TAG: String, tr: Throwable?, log: String?, report: Boolean = false) = e(TAG, log, tr)
    fun logError(TAG: String, tr: Throwable?, log: String?, report: Boolean = false) = e(TAG, log, tr)
    fun logWithFlag(TAG: String, log: String?, isError: Boolean) = if (isError) e(TAG, log) else i(TAG, log)

    /** Drops lines kept for upload; these loggers hand each line on at once and keep none. */
    fun clear() = Unit

    /** The unnamed process-wide logger, for callers that log without holding one of their own. */
    companion object : Logger by ModuleLogger() {
        @JvmStatic fun get(): Logger = this
        @JvmStatic fun getInstance(): Logger = this
        @JvmStatic fun instance(): Logger = this
        @JvmStatic fun shared(): Logger = this
        @JvmStatic fun getLogger(): Logger = this
        @JvmStatic fun create(moduleName: String?): Logger = LoggerFactory.createLogger(moduleName)
    }
}
