package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

/** The navigation bar look an H5 page asks for. */
class WebNavData : BaseBean() {
    var title: String? = null
    var show: Boolean? = null
    var background_color: String? = null
}
