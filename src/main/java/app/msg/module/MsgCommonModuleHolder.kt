/*
 * Exposes one shared logger for the msg-common module under two names.
 */
package app.msg.module

import game.logging.Logger
import logging.Logger2

object MsgCommonModuleHolder {
    val msgCommonModule: Logger = Logger2.getLogger("msg:msg-common")
    val logger: Logger get() = msgCommonModule
}
