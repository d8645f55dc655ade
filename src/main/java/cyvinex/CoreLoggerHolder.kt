package cyvinex

import game.logging.Logger

/**
 * The logger of the core modules.
 */
object CoreLoggerHolder {
    val logger: Logger get() = CyviNex.logger

    @JvmName("coreLogger")
    fun getLogger(): Logger = logger
}
