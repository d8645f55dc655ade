/*
 * consume sends each "/show/web/dialog" call through the private dispatch. It passes only
 * call.getAppInfo() to WebViewManager.openWebView, and the route returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import webview.WebViewManager
import router.AppRouter
import routecall.Call

/**
 * Handles "/show/web/dialog"; the call's request is handed to WebViewManager.openWebView.
 */
@Keep
class WebViewModuleShowWebDialogInMainContainerConsumer : AppRouter<Unit>("", "/show/web/dialog") {
    override fun consume(call: Call<*>) {
        dispatch(call)
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer can rank higher.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    private fun dispatch(call: Call<*>) {
        WebViewManager.openWebView(call.getAppInfo())
    }
}
