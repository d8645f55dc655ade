/*
 * Holds a logger's mutable scope, minimum level and module filter.
 */
package logconfig

import logoptions.LogLevel
import logoptions.LogScope

class LogConfig(
    var scope: LogScope = LogScope.GLOBAL,
    var minLevel: LogLevel = LogLevel.DEBUG,
    val filter: MutableSet<String> = mutableSetOf()
)
