package core

import game.logging.Logger
import game.logging.LoggerFactory

/** Logger of the core modules. */
val logger: Logger = LoggerFactory.createLogger("core")
