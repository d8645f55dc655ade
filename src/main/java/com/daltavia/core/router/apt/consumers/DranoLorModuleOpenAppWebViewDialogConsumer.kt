/*
 * Reads a url and three display flags from the call and shows a WebViewDialogFragment through
 * DefaultNavigator.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import routecall.Call
import router.AppRouter

/** Handles "/open/app/webview_dialog": shows the H5 page url in the app's web dialog (js_enable, show_loading, show_title). */
@Keep
class DranoLorModuleOpenAppWebViewDialogConsumer : AppRouter<Unit>("", "/open/app/webview_dialog") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        val url = request.getString("url")
        // A null or blank url shows nothing.
        if (url.isNullOrBlank()) return
        // Absent flags default to JavaScript on, loading indicator on and title off.
        DefaultNavigator.showDialog(WebViewDialogFragment.newInstance(url, request.getBoolean("js_enable", true),
            request.getBoolean("show_loading", true), request.getBoolean("show_title", false)))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
