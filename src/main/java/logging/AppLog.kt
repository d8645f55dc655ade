/*
 * Sends info and error lines to the module logger "app", obtained once.
 */
package logging

import game.logging.Logger

object AppLog {
    @JvmField
    val logger: Logger = Logger2.getLogger("app")

    @JvmStatic
    fun info(tag: String, msg: String?) = logger.i(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) = logger.e(tag, msg)
}
