package app.log

import game.logging.Logger

/** Hands out the app's unnamed logger. */
object LogManager {
    @get:JvmName("loggerValue")
    val logger: Logger get() = Logger

    @JvmStatic fun getLogger(): Logger = Logger
}
