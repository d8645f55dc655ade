package app.http.interceptor

import app.auth2.TokenRefresher
import app.session.TokenAuthenticator
import app.token.AuthBean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import prefs.PrefsHolder

/**
 * On a 401, fetches a new token through [tokenProvider] (on the basic client, which has no
 * authenticator) and retries once with it in the Authorization header.
 */
class RefreshTokenAuthenticator(
    tokenProvider: TokenRefresher?,
    private val client: () -> OkHttpClient
) : TokenAuthenticator(tokenProvider) {
    @Volatile
    private var auth: AuthBean? = null

    override val expiryMillis: Long
        get() = auth?.let { a -> a.expiredMinute?.let { a.tokenTime + it * 60_000L } } ?: 0L

    override val userId: String
        get() = PrefsHolder.prefs.getString("pre_local_user_id", "")

    val token: String? get() = auth?.token?.takeIf { it.isNotEmpty() }

    @Synchronized
    override fun refreshToken(scene: String?): String {
        val provider = tokenProvider ?: return ""
        val (_, bean) = provider.fetchToken(scene, userId, client())
        if (bean != null && !bean.token.isNullOrEmpty()) auth = bean
        return bean?.token ?: ""
    }

    override fun invalidate() {
        auth = null
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Only one retry: a second 401 after a refresh goes back to the caller.
        if (response.priorResponse != null) return null
        val sent = response.request.header("Authorization")
        val current = token
        val newToken = if (current != null && current != sent) current else refreshToken(null)
        if (newToken.isEmpty()) return null
        return response.request.newBuilder().header("Authorization", newToken).build()
    }
}
