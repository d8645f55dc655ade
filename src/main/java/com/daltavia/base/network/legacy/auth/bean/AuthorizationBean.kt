package com.daltavia.base.network.legacy.auth.bean

/** The data of a token refresh answer: the new token, its lifetime in minutes and the server's auth code. */
class AuthorizationBean {
    var token: String? = null
    var expired_minute: Int? = null
    var code: Any? = null
}
