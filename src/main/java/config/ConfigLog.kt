package config

import game.logging.Logger
import game.logging.LoggerFactory

/** Logger of the config module (cached remote config). */
val logger: Logger = LoggerFactory.createLogger("feature:config")
