/*
 * Holds the one shared logger, tagged core-pay, that AliPayRepo writes its results to.
 */
package fogf

import game.logging.Logger
import game.logging.LoggerFactory

val logger: Logger = LoggerFactory.getLogger("core-pay")
