package webview.event

import app.eventbus.BusEvent

/**
 * Posted by WebViewManager.openWebView; url is empty when the route had none.
 */
class OpenWebViewEvent(
    private var url: String,
    private var jsEnable: Boolean,
    private var showLoading: Boolean,
    private var showTitle: Boolean
) : BusEvent() {
    fun getUrl(): String {
        return url
    }
}
