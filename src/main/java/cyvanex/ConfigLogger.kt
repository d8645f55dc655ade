/*
 * Holds the shared logger for the config feature, which ConfigManager uses for its info messages.
 */
package cyvanex

import game.logging.Logger
import logging.Logger2

val LOGGER: Logger = Logger2.getLogger("feature:config")
