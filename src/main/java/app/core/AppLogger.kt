/*
 * Three Java-static accessors, each returning the same Logger value.
 */
package app.core

import game.logging.Logger

/** The app-wide unnamed logger. */
object AppLogger {
    @JvmStatic fun logger(): Logger = Logger
    @JvmStatic fun getLogger(): Logger = Logger
    @JvmStatic fun getInstance(): Logger = Logger
}
