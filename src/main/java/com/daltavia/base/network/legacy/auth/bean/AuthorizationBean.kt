package com.daltavia.base.network.legacy.auth.bean

import java.io.Serializable

/** data of the token refresh reply: the new token, its lifetime in minutes and the server's auth code. */
class AuthorizationBean : Serializable {
    var token: String? = null
    var expired_minute: Int? = null
    var code: Int? = null
}
