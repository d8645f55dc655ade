package giftlog

import game.logging.Logger
import game.logging.LoggerFactory

/** The gift module's named logger. */
object GiftLogger {
    private val named: Logger by lazy { LoggerFactory.createLogger("gift") }

    @JvmStatic
    fun getLogger(): Logger = named
}
