/*
 * Invoking this object with an untyped request builder registers three handlers that all report
 * through one callback. Success passes the payload through unchanged; failures and API errors both
 * report (false, null).
 */
package app.family.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.RequestBuilder
import retrofit2.Call

class GenericRequest(private val callback: (Boolean, Any?) -> Unit) : (RequestBuilder<Any?>) -> Unit {
    override fun invoke(request: RequestBuilder<Any?>) {
        request.onSuccess { call: Call<ResponseBaseBean<Any?>>, data: Any? ->
            callback(true, data)
        }
        // The exception is ignored, so callers cannot tell a failure from an API error.
        request.onFailure { call: Call<ResponseBaseBean<Any?>>, e: Throwable? ->
            callback(false, null)
        }
        request.onApiError { call: Call<ResponseBaseBean<Any?>>, result: ApiResult? ->
            callback(false, null)
        }
    }
}
