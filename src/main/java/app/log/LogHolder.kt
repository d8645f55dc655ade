/*
 * Creates the shared default logger; LogHolder's getter returns that same instance.
 */
package app.log

import game.logging.Logger
import game.logging.LoggerFactory

//默认log对象
val logger: Logger = LoggerFactory.getLogger("base:ttlog:loglib")

object LogHolder {
    val logger: Logger get() = app.log.logger
}
