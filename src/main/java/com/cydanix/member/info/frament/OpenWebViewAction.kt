/*
 * Confirm-button action that opens the "/webview" route with the error's url and no title bar. It
 * does this only when URLUtil treats the url as an http or https address.
 */
package com.cydanix.member.info.frament

import android.webkit.URLUtil
import com.cydanix.member.info.bean.ErrorInfo
import router.Router

/**
 * 打开WebView活动
 */
internal class OpenWebViewAction(private val info: ErrorInfo) : () -> Unit {
    override fun invoke() {
        if (URLUtil.isNetworkUrl(info.url)) {
            Router.build("/webview")
                .withParam("url", info.url)
                .withParam("show_title_bar", false)
                .navigate()
        }
    }
}
