package momentlog

import game.logging.Logger
import game.logging.LoggerFactory

/** Logger of the moment module (feed, auto-play). */
val logger: Logger = LoggerFactory.createLogger("business:moment")
