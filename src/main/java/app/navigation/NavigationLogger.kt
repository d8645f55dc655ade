/*
 * Single logger shared by the navigation package, named "core:navigation".
 */
package app.navigation

import game.logging.Logger
import game.logging.LoggerFactory

val logger: Logger = LoggerFactory.createLogger("core:navigation")
