package app.token

/**
 * The result of a token refresh: the new token and its lifetime, the server's status [code], the
 * auth code the server holds and the one the request was sent with.
 */
class AuthBean {
    var token: String? = null
    var expiredMinute: Int? = null
    var code: Int? = null
    var authCode: String? = null
    var requestCode: String? = null
    var userToken: String? = null
    var error: String? = null
    /** When the refresh was answered, in epoch milliseconds. */
    var tokenTime: Long = System.currentTimeMillis()
}
