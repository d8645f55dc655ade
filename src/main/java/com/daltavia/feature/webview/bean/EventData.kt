package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

/** An analytics event an H5 page asks the app to track. */
class EventData : BaseBean() {
    var event: String? = null
    var params: Map<String, Any?>? = null
}
