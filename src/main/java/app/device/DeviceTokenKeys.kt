/*
 * Shares one logger, created once with a fixed tag, across the package.
 */
@file:JvmName("DeviceTokenKeys")

package app.device

import game.logging.Logger
import game.logging.LoggerFactory

val deviceTokenLogger: Logger =
    LoggerFactory.createLogger("MlRisk:DeviceToken")
