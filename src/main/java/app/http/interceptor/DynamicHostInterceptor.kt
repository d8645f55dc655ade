package app.http.interceptor

import app.config.ServerSetting
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/** Sends each request to the currently set API server (scheme, host and port), keeping its path. */
class DynamicHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = ServerSetting.api?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url
        if (url.host == target.host && url.port == target.port && url.scheme == target.scheme) return chain.proceed(request)
        val newUrl = url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }
}
