package app.session

import app.auth2.TokenRefresher
import okhttp3.Authenticator

/**
 * 负责自动处理 401 请求重试逻辑的 Authenticator
 *
 * @param tokenProvider 用于执行实际的 token 操作 [TokenRefresher]
 */
abstract class TokenAuthenticator(val tokenProvider: TokenRefresher?) : Authenticator {

    abstract val expiryMillis: Long

    abstract val userId: String

    /**
     * Returns the new token; scene defaults to null when omitted.
     */
    abstract fun refreshToken(scene: String? = null): String

    abstract fun invalidate()
}
