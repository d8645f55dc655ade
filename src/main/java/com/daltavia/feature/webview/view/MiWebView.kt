package com.daltavia.feature.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The app's WebView: loads by GET or POST, calls page JS functions, follows its page's lifecycle. */
@SuppressLint("SetJavaScriptEnabled")
class MiWebView(context: Context) : WebView(context), DefaultLifecycleObserver {
    /** The url last asked to load. */
    var httpURL: String? = null
        private set

    init {
        settings.domStorageEnabled = true
    }

    fun loadURL(url: String?) {
        httpURL = url
        if (!url.isNullOrEmpty()) loadUrl(url)
    }

    fun postURL(url: String?, postData: String?) {
        httpURL = url
        if (!url.isNullOrEmpty()) postUrl(url, postData?.toByteArray() ?: ByteArray(0))
    }

    /** Runs `method(param)` in the page; the param goes as a JS string. */
    fun callJSMethod(method: String?, param: String?) {
        if (method.isNullOrEmpty()) return
        val arg = param?.let { "'" + it.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n") + "'" } ?: ""
        post { evaluateJavascript("javascript:$method($arg)", null) }
    }

    override fun onResume(owner: LifecycleOwner) = onResume()

    override fun onPause(owner: LifecycleOwner) = onPause()

    override fun onDestroy(owner: LifecycleOwner) {
        (parent as? android.view.ViewGroup)?.removeView(this)
        destroy()
    }
}
