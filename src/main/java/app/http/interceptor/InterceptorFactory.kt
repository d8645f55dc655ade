package app.http.interceptor

import app.auth2.TokenRefresher
import app.config.FeatureConfig
import app.http.AbstractInterceptor
import app.session.TokenAuthenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** Builds the interceptor chain and the token authenticator of the full clients. */
object InterceptorFactory {
    /** Order: app hooks, global headers, the current token, then (when enabled) the dynamic host. */
    fun createInterceptors(
        features: FeatureConfig,
        hooks: AbstractInterceptor,
        authenticator: TokenAuthenticator
    ): List<Interceptor> {
        val list = mutableListOf<Interceptor>(
            InspectInterceptor(hooks),
            HeaderInterceptor { features.globalHeaders.headers }
        )
        if (authenticator is RefreshTokenAuthenticator) {
            list.add(HeaderInterceptor { authenticator.token?.let { mapOf("Authorization" to it) } ?: emptyMap() })
        }
        if (features.dynamicHostInterceptor) list.add(DynamicHostInterceptor())
        return list
    }

    fun createAuthenticator(tokenProvider: TokenRefresher?, client: () -> OkHttpClient): TokenAuthenticator =
        RefreshTokenAuthenticator(tokenProvider, client)
}
