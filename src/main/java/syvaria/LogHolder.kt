/*
 * Holds the shared logger tagged "common", which JsonUtil writes its errors to.
 */
package syvaria

import game.logging.Logger
import logging.getLogger

val commonLogger: Logger = getLogger("common")
