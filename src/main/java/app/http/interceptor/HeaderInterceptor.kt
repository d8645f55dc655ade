package app.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the provider's headers (the app's global headers) to every request, keeping ones the caller set. */
class HeaderInterceptor(private val headers: () -> Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        for ((name, value) in headers()) {
            if (request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
