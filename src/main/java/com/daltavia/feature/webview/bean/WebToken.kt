package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

/** Risk-control tokens an H5 page hands the app to keep. */
class WebToken : BaseBean() {
    var webUmidToken: String? = null
    var uaToken: String? = null
}
