package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

/** A route an H5 page asks the app to open, with its parameters. */
class UrlData : BaseBean() {
    var url: String? = null
    var param: Map<String, Any?>? = null
}
