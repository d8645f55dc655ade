package cyvinex

import game.logging.Logger

/**
 * The core-common logger; Java calls this as CoreLoggerHolder.getLogger().
 */
public object CoreLoggerHolder {
    @JvmStatic
    public fun getLogger(): Logger = CyviNex.logger

    @get:JvmName("loggerValue")
    public val logger: Logger get() = CyviNex.logger
}
