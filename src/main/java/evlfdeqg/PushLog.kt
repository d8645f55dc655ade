/*
 * The logger is created once with tag "push", and every getLogger call returns that instance.
 */
package evlfdeqg

import game.logging.Logger
import logging.Logger2

/** The push module's logger. */
object PushLog {
    private val logger: Logger = Logger2.create("push")

    @JvmStatic
    fun getLogger(): Logger = logger
}
