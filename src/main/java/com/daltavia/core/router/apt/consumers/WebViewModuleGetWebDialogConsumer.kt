package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.daltavia.core.uikit.containers.BaseDialogFragment
import router.AppRouter
import routecall.Call
import webview.WebViewManager

/**
 * Handles "/get/web/dialog" and returns the web dialog WebViewManager builds from the request.
 */
@Keep
class WebViewModuleGetWebDialogConsumer : AppRouter<BaseDialogFragment>("", "/get/web/dialog") {
    override fun consume(call: Call<*>): BaseDialogFragment {
        return WebViewManager.createDialogFragment(call.getAppInfo())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
