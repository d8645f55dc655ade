package container

import android.content.Context
import com.daltavia.feature.webview.view.MiWebView

/** A page that hosts an H5 WebView: the JS bridge and presenter reach the page through it. */
interface WebPageHost {
    val config: WebPageConfig?
    val pageUrl: String?
    val activityContext: Context?
    val webView: MiWebView?

    /** The WebView's render process died. */
    fun onWebViewRenderProcessGone()

    /** Goes back in the page's history, or runs [callback] when there is none. */
    fun popBack(callback: () -> Unit)
}
