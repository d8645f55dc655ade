package msgapi

import game.logging.Logger
import logging.Logger2

/** The message (msg-api) module's logger, shared by its screens and adapters. */
object MsgModule {
    private val logger: Logger = Logger2.getLogger("msg:msg-api")

    @JvmStatic
    fun logger(): Logger = logger
}
