/*
 * Contract for request interception: rewrite outgoing requests, rewrite incoming responses, and
 * report failed calls.
 */
package app.http

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

abstract class AbstractInterceptor {
    abstract fun onRequest(request: Request): Request

    @Throws(IOException::class)
    abstract fun onResponse(
        request: Request,
        response: Response
    ): Response

    abstract fun onFailure(request: Request, t: Throwable)
}
