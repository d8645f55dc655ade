/*
 * Event-bus payload carrying a route's URL and display flags for opening.
 */
package webview.event

import app.eventbus.BusEvent

class OpenWebViewEvent(
    val url: String,
    val jsEnable: Boolean,
    val showLoading: Boolean,
    val showTitle: Boolean
) : BusEvent()
