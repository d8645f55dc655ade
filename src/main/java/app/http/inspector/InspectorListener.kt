/*
 * Callbacks for watched HTTP calls, each keyed by a call id; implementing onRequest is optional,
 * but response and failure handling are required.
 */
package app.http.inspector

import okhttp3.HttpUrl
import org.json.JSONObject

interface InspectorListener {
    fun onRequest(uid: String, url: HttpUrl) {}
    fun onResponse(
        uid: String,
        url: HttpUrl,
        responseCode: Int,
        responseMessage: String,
        code: Int,
        error: String,
        data: JSONObject?
    )

    fun onFailure(uid: String, url: HttpUrl, e: Throwable)
}
