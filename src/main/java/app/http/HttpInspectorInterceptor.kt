/*
 * Applies registered decorators to each request and response and reports traffic to inspector
 * listeners. Request and JSON-response notifications run on a background pool; failures are
 * reported on the calling thread. Non-blank request header values are cached by name for later
 * lookup. Both lists are copy-on-write, so registration may happen while calls run.
 */
package app.http

import app.http.decorator.RequestDecorator
import app.http.inspector.InspectorListener
import logging.getLogger
import app.kit.JsonUtils
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

class HttpInspectorInterceptor : AbstractInterceptor() {
    private val tag = HttpInspectorInterceptor::class.java.simpleName
    /**
     * Request and response callbacks run here, so inspectors may receive them out of order and off
     * the caller's thread.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val decorators = CopyOnWriteArrayList<RequestDecorator>()
    private val inspectors = CopyOnWriteArrayList<InspectorListener>()
    /**
     * Maps each header name to the last non-blank value seen; entries are overwritten, never
     * removed here.
     */
    private val cachedHeaders = ConcurrentHashMap<String, String>()

    private fun copyUrl(url: HttpUrl): HttpUrl {
        return url
            .newBuilder()
            .build()
    }

    /**
     * This header links a call's request, response and failure callbacks; without it the id is an
     * empty string.
     */
    private fun getNoncestr(request: Request): String {
        return request.header("Noncestr") ?: ""
    }


    private fun notifyRequest(uid: String, url: HttpUrl) {
        for (inspector in inspectors) {
            inspector.onRequest(uid,url)
        }
    }

    private fun dispatchResponse(
        request: Request,
        response: Response,
        body: String,
        decoratedResponse: Response
    ) {
        getLogger().v(
            tag,
            "dispatchResponse :: url = " + request.url.encodedPath +
                    " : content-type = " + response.header("content-type") + ", code = " + response.code +
                    ", body = " + body
        )
        // When the parser returns null, the call is only logged, and no inspector hears about it.
        val json = JsonUtils.toJsonObject(body)
        if (json != null) {
            for (inspector in inspectors) {
                // HTTP code and message come from the decorated response, the rest from the
                // original body; for example, {"code":5} gives code 5, error "" and data null.
                inspector.onResponse(
                    getNoncestr(request), copyUrl(request.url),
                    decoratedResponse.code, decoratedResponse.message,
                    json.optInt("code", 0), json.optString("error"), json.optJSONObject("data")
                )
            }
        } else {
            getLogger().e(tag, "dispatchResponse :: detach irregular response body from ${request.url}")
        }
    }

    override fun onFailure(request: Request, t: Throwable) {
        for (inspector in inspectors) {
            inspector.onFailure(getNoncestr(request), copyUrl(request.url), t)
        }

    }

    override fun onRequest(request: Request): Request {
        // Each decorator sees the original request; the last decorator's result wins
        var decoratedRequest: Request? = null
        for (decorator in decorators) {
            decoratedRequest = decorator.decorateRequest(request)
        }
        decoratedRequest = decoratedRequest ?: request
        val uid = getNoncestr(request)
        val url = copyUrl(decoratedRequest.url)
        executor.execute { notifyRequest(uid, url) }

        // Headers come from the original request, so headers that only a decorator adds are not
        // cached.
        request.headers.names().forEach {
            val value = request.header(it)
            if (value != null && !value.isBlank()) {
                cachedHeaders[it] = value
            }
        }

        return decoratedRequest ?: request
    }


    @Throws(IOException::class)
    override fun onResponse(request: Request, response: Response): Response {
        // Each decorator sees the original response; the last decorator's result wins
        var decoratedResponse: Response? = null
        for (decorator in decorators) {
            decoratedResponse = decorator.decorateResponse(response)
        }
        decoratedResponse = decoratedResponse ?: response
        val contentType = response.header("content-type")
        // Responses without a JSON content type skip the inspectors but are still returned
        // decorated.
        if (contentType != null && contentType.contains("application/json")) {
            // peekBody copies the body without consuming it, so the returned response stays
            // readable, and the worker only gets a finished string.
            val body = response.peekBody(Int.MAX_VALUE.toLong()).string()
            executor.execute { dispatchResponse(request, response, body, decoratedResponse) }
        }
        return decoratedResponse
    }

    fun addDecorator(decorator: RequestDecorator) {
        decorators.add(decorator)
    }

    fun addInspector(inspector: InspectorListener) {
        inspectors.add(inspector)
    }

    /**
     * Returns the live map, not a copy, so its values keep changing as later requests pass.
     */
    fun getCachedHeaders(): Map<String, String> = cachedHeaders
}
