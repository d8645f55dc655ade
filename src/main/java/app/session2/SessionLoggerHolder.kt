/*
 * Gives static access to the same Logger instance MemberSession uses.
 */
package app.session2

import game.logging.Logger

object SessionLoggerHolder {

    @JvmStatic
    val logger: Logger = MemberSession.logger
}
