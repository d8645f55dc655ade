/*
 * Passes each request through hooks.onRequest, which may replace it, then proceeds; an IOException
 * goes to onFailure and is rethrown, otherwise onResponse may replace the response that is
 * returned.
 */
package app.http.interceptor

import app.http.AbstractInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Runs the app's request/response hooks (decorators and inspectors) around each call. */
class InspectInterceptor(private val hooks: AbstractInterceptor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = hooks.onRequest(chain.request())
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            hooks.onFailure(request, e)
            throw e
        }
        return hooks.onResponse(request, response)
    }
}
