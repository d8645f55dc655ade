/*
 * Callbacks a host implements to follow a web view's page loading, load errors, log output and
 * release.
 */
package webview

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewListener {

    fun onLog(log: String?)

    fun onRelease()

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView?, url: String?)

    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
}
