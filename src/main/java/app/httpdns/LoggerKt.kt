/*
 * Exposes DnsManager's "base:network" logger as a top-level value in this package.
 */
package app.httpdns

import game.logging.Logger

val logger: Logger = DnsManager.log
