package game.logging

import logconfig.LogConfig

/**
 * Log dispatcher.
 */
object LogDispatcher {
    /**
     * The simple class name gives "LogDispatcher".
     */
    val TAG: String = LogDispatcher::class.java.getSimpleName()

    //--------------------------------------------------------------------------
    // Default log configuration.
    //--------------------------------------------------------------------------
    /**
     * Default log configuration.
     */
    val defaultConfig: LogConfig = LogConfig()

    //--------------------------------------------------------------------------
    // Supports dispatching logs to a configured receiver.
    //--------------------------------------------------------------------------
    /**
     * A function can be configured to receive log events.
     */
    var logSink: ((String, String, String) -> Unit)? = null

    /**
     * Dispatch log.
     * @param level Log level.
     * @param tag TAG.
     * @param log Log text.
     */
    fun dispatch(level: String, tag: String, log: String) {
        // With no sink configured, dispatched logs are dropped without error.
        if (this.logSink == null) {
            return
        }
        // The sink runs synchronously on the caller's thread. It receives the level name ("debug",
        // "error", ...), the tag, and the prefixed message.
        this.logSink!!.invoke(level, tag, log)
    }
}
