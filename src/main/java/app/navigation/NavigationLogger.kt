package app.navigation

import app.log.Logger
import app.log.LoggerFactory

/**
 * Shared by the whole package and created once under the navigation tag.
 */
val logger: Logger = LoggerFactory.createLogger("core:navigation")
