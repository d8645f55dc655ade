package wechat

import game.logging.Logger
import logging.Logger2

/**
 * Logger shared by the wechat package. Being internal keeps it out of other modules.
 */
internal val logger: Logger = Logger2.create("feature:login:login-wechat")

/** The wechat logger for callers outside this file's package. */
object LoginWechatLogger {
    val logger: Logger get() = wechat.logger
}
