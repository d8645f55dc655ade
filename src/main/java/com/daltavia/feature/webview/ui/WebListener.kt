/*
 * Callbacks a host receives when a page starts, finishes or fails to load, plus an optional
 * go-back hook that does nothing by default.
 */
package com.daltavia.feature.webview.ui

import android.graphics.Bitmap
import android.webkit.WebView

interface WebListener {
    fun onWebViewGoBack() {}
    fun onPageFinished(view: WebView?, url: String?)
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
}
