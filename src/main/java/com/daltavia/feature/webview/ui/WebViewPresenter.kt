/*
 * Configures the host's WebView and serves as its page presenter. `config` attaches clients whose
 * callbacks read `mListener` at each event, so `setMListener` can change the listener after setup.
 * `fileCallback` holds at most one pending file-chooser answer. It is set in `onShowFileChooser`
 * and answered once, by `onActivityResult`, by a failed picker start, by a newer chooser or by
 * `onDestroy`.
 */
package com.daltavia.feature.webview.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.photopick.WebAppInterface
import container.WebPagePresenter
import container.WebPageHost
import router.Router
import webview.WebViewManager

/**
 * Sets up the WebView of an H5 page: the JS bridge (the configured WebAppInterface subclass or the
 * base one), page events to the [WebListener], links the app handles, and file picking for inputs.
 */
class WebViewPresenter(private val fragment: Fragment, private val host: WebPageHost) : WebPagePresenter {
    private var mListener: WebListener? = null
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun config(isTransparent: Boolean) {
        // Nothing is set up while the host has no WebView.
        val webView = host.webView ?: return
        if (isTransparent) webView.setBackgroundColor(Color.TRANSPARENT)
        // JavaScript stays on unless a host config exists and turns it off.
        webView.settings.javaScriptEnabled = host.config?.jsEnable ?: true
        // The configured class needs a public (Context, WebPageHost) constructor. If there is
        // none, or the constructor throws, `runCatching` yields null and the base WebAppInterface
        // is used instead.
        val bridge = WebViewManager.getExtJsClass()?.let {
            runCatching { it.getConstructor(Context::class.java, WebPageHost::class.java).newInstance(host.activityContext, host) }.getOrNull()
        } ?: WebAppInterface(host.activityContext, host)
        // Page script reaches the bridge under JS_NAME, the same name that `onDestroy` removes.
        webView.addJavascriptInterface(bridge, JS_NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                mListener?.onPageFinished(view, url)
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                mListener?.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url ?: return false
                // Returning false lets the WebView load http and https links itself.
                if (uri.scheme == "http" || uri.scheme == "https") return false
                // `route:` links go to the app Router. Any other scheme, such as tel:, is offered
                // to an app that can view it. If no such app exists, the failure is swallowed and
                // the link still counts as handled.
                if (uri.scheme == "route") {
                    Router.navigate(uri.toString())
                } else {
                    runCatching { fragment.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
                }
                return true
            }

            // Returning true keeps the app process alive after the renderer dies, and the host is
            // told so it can react.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                host.onWebViewRenderProcessGone()
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                // Only one chooser can be pending. An earlier unanswered callback is answered with
                // null first, because the WebView expects each callback to be answered exactly
                // once.
                fileCallback?.onReceiveValue(null)
                fileCallback = callback
                // If the picker cannot start, the stored callback is cleared and answered with
                // null, and false tells the WebView that no chooser is shown.
                return runCatching {
                    @Suppress("DEPRECATION")
                    fragment.startActivityForResult(params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE)
                }.onFailure { fileCallback = null; callback?.onReceiveValue(null) }.isSuccess
            }
        }
    }

    override fun callJSMethod(method: String?, param: String?) {
        host.webView?.callJSMethod(method, param)
    }

    override fun popBack(callback: () -> Unit) {
        val webView = host.webView
        // Back moves through the page's history first, and the callback runs only when there is no
        // history left.
        if (webView != null && webView.canGoBack()) webView.goBack() else callback()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_FILE) return
        // `parseResult` turns the picker's data Intent into URIs, and a cancelled pick answers
        // null. Clearing the callback afterwards stops a second answer.
        fileCallback?.onReceiveValue(if (resultCode == Activity.RESULT_OK) WebChromeClient.FileChooserParams.parseResult(resultCode, data) else null)
        fileCallback = null
    }

    override fun onDestroy() {
        // A pending chooser is answered with null, so the page is not left waiting on it.
        fileCallback?.onReceiveValue(null)
        fileCallback = null
        host.webView?.removeJavascriptInterface(JS_NAME)
    }

    override fun getMListener(): WebListener? = mListener

    override fun setMListener(listener: WebListener?) {
        mListener = listener
    }

    companion object {
        /**
         * This request code pairs the picker started in `onShowFileChooser` with its result in
         * `onActivityResult`.
         */
        private const val REQUEST_FILE = 0x3a1
        const val JS_NAME = "android"
    }
}
