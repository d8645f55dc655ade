/*
 * Positive-button action of the error dialog: opens info.url in the web view route with the title
 * bar hidden.
 */
package com.cyrerex.member.fragment

import android.webkit.URLUtil
import com.cydanix.member.info.bean.ErrorInfo
import router.Router

/**
 * 打开 WebView
 */
class OpenWebViewAction(private val info: ErrorInfo) : () -> Unit {
    override fun invoke() {
        // Only http and https URLs navigate; anything else, including null, is silently ignored.
        if (URLUtil.isNetworkUrl(info.url)) {
            Router.build("/webview")
                .withParam("url", info.url)
                .withParam("show_title_bar", false)
                .navigate()
        }
    }
}
