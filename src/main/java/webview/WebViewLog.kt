/*
 * Holds one shared logger for web view code, created on first access.
 */
package webview

import game.logging.Logger
import logging.Logger2

internal object WebViewLog {
    val logger: Logger = Logger2.getLogger("core:webview")
}
