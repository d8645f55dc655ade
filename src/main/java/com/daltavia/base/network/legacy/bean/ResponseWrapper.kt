package com.daltavia.base.network.legacy.bean

import java.io.Serializable

/** The older envelope: code 0 is success; some replies (token refresh) carry a top-level token. */
open class ResponseWrapper<T> : Serializable {
    var code: Int = 0
    var error: String? = null
    var token: String? = null
    var data: T? = null
}
