/*
 * Shares one logger, named feature:login, across the login module.
 */
package login.api2

import game.logging.Logger
import logging.Logger2

/**
 * 登录模块日志
 */
object LoginFeature {

    val feature: Logger = Logger2.getLogger("feature:login")

}
