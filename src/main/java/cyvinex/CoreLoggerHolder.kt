@file:JvmName("CoreLoggerHolder")

package cyvinex

import game.logging.Logger

/**
 * The JvmName lets Java call this as CoreLoggerHolder.getLogger().
 */
public fun getLogger(): Logger = CyviNex.logger
