package app.http.decorator

import okhttp3.Request
import okhttp3.Response

/**
 * Null from either method keeps the original; HttpInspectorInterceptor uses only the last
 * decorator's result.
 */
interface RequestDecorator {
    /**
     * Decorate the given request.
     * @param request the original request.
     * @return Return replacement request or null if no replacement is desired.
     */
    fun decorateRequest(request: Request): Request?

    /**
     * Decorate the given response.
     * @param response the original response.
     * @return Return replacement response or null if no replacement is desired.
     */
    fun decorateResponse(response: Response): Response?
}
