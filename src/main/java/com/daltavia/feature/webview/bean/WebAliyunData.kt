package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

/** Monitoring data handed to an H5 page. */
class WebAliyunData : BaseBean() {
    var globalParams: WebAliyunGlobalParams? = null
}

/** When the page was opened and whether it came from the local cache ("local") or the net ("remote"). */
class WebAliyunGlobalParams : BaseBean() {
    var app_click_timestamp: Long = 0
    var h5_type: String? = null
}
