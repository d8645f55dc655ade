/*
 * Fragment that shows a MiWebView and loads the URL from its arguments, by GET or by POST when
 * post data is given. It implements WebPageHost, exposing its config, URL, activity context and
 * WebView, and passes activity results, destruction, back navigation and listener setup to a
 * WebViewPresenter. onCreateView either reattaches the surviving WebView without reloading or
 * rebuilds the config and loads the page. It registers with the event bus from onCreate to
 * onDestroy and passes pay results into the page as a JS call. Resume and pause send appear and
 * disappear JS events, and a render process crash swaps the WebView for a failure message.
 */
package com.daltavia.feature.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import android.widget.TextView
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.webview.view.MiWebView
import container.WebPagePresenter
import container.WebPageConfig
import container.WebPageHost
import org.greenrobot.eventbus.Subscribe
import eventbus.EventBusManager
import org.greenrobot.eventbus.ThreadMode
import com.daltavia.core.pay.common.bean.PayResult
import task.TaskRunner
import app.util.isNullString
import webview.WebViewLog
import webview.WebViewManager

class WebContentFragment : BaseFragment(true), WebPageHost {
    /**
     * Stays null until the first full load in onCreateView, and is rebuilt on each reload.
     */
    override var config: WebPageConfig? = null
        private set

    private val TAG = "WebViewActivity"

    var url: String? = null
    private var webview: MiWebView? = null
    var is_transparent: Boolean = false
    var js_enable: Boolean = true
    var post_data: String? = null
    var show_loading: Boolean = true
    var reloadWhenOnReCreateView: Boolean = true

    private var presenter: WebPagePresenter? = WebViewPresenter(this, this)

    override val pageUrl: String? get() = url

    override val activityContext: Context?
        get() = activity

    override val webView: MiWebView?
        get() = webview

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.apply {
            // The default is overridden only when the key holds a real Boolean, so an absent or
            // mistyped value keeps the current setting.
            if (get("is_reload_url_on_create_view") is Boolean) {
                reloadWhenOnReCreateView = getBoolean("is_reload_url_on_create_view", true)
            }
        }

        // Reuse only happens when a WebView from an earlier view creation survives and reloading
        // is off. It must leave its old parent first, because a View can have only one parent.
        if (webview != null && !reloadWhenOnReCreateView) {
            // 复用已有的 WebView，先从原来的父布局中移除
            (webview?.parent as? ViewGroup)?.removeView(webview)
            WebViewLog.logger.i(TAG, "onCreateView skip reload:: url = $url")
        } else {
            // 初始化与配置
            if (webview == null) {
                // With no context the WebView stays null, and onCreateView returns null.
                webview = context?.let { MiWebView(it) }
            }
            url = arguments?.getString("url")
            // getBoolean returns false for a missing key, so the true fallback applies only when
            // arguments is null.
            js_enable = arguments?.getBoolean("js_enable") ?: true
            post_data = arguments?.getString("post_data")
            is_transparent = arguments?.getBoolean("is_transparent") ?: false
            config = WebPageConfig().apply {
                setJsEnable(js_enable)
            }
            presenter?.config(is_transparent)
            // A null or empty post_data means a GET load. Otherwise the body is posted to the URL.
            if (TextUtils.isEmpty(post_data)) {
                webview?.loadURL(url)
            } else {
                webview?.postURL(url, post_data)
            }
            WebViewLog.logger.i(TAG, "onCreateView:: url = $url, reloadWhenOnReCreateView = $reloadWhenOnReCreateView")
            WebViewManager.getConfig().webViewLogListener?.onLog("enterH5: = $url")
            // addObserver needs a LifecycleObserver, so the MiWebView follows this fragment's
            // lifecycle events.
            webview?.let { lifecycle.addObserver(it) }
        }

        return webview
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        presenter?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // JS is told the page is disappearing before cookie syncing stops.
        presenter?.callJSMethod("webView_willDisappear", null)
        CookieSyncManager.getInstance().stopSync()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(payResult: PayResult?) {
        WebViewLog.logger.i(TAG, "onPayResult:: ${payResult?.isSuccess().toString()}")
        // A null payResult gives the string "null", not "false".
        webview?.callJSMethod("web_getPayCallBack", payResult?.isSuccess().toString())
    }

    override fun onResume() {
        super.onResume()
        presenter?.callJSMethod("webView_didAppear", null)
    }

    override fun onWebViewRenderProcessGone() {
        WebViewLog.logger.e(TAG, "onWebViewRenderProcessGone, url: $url")

        // 渲染进程退出后销毁 WebView，并在原位置显示提示文字
        TaskRunner.runOnMainThread {
            val parent = webview?.parent as? ViewGroup
            // If the WebView was not attached, the parent is null and no message is shown.
            parent?.removeView(webview)

            webview?.destroy()
            // Once this is null, callJsMethod and onPayResult do nothing, and the next
            // onCreateView builds a new WebView.
            webview = null

            val textView = TextView(context)
            textView.text = "页面加载失败，请返回后重试"
            textView.gravity = Gravity.CENTER

            parent?.addView(textView)
        }
    }

    override fun popBack(callback: () -> Unit) {
        // The presenter's popBack runs first, then the listener is told about the go-back
        // regardless of the result.
        presenter?.popBack(callback)
        presenter?.getMListener()?.onWebViewGoBack()
    }

    fun setWebListener(listener: WebListener) {
        presenter?.setMListener(listener)
    }

    fun callJsMethod(method: String?, param: String?) {
        // Method names that isNullString flags are dropped before they reach the WebView.
        if (isNullString(method)) {
            return
        }
        webview?.callJSMethod(method, param)
    }

}
