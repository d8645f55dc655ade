/*
 * Invoking this object with an untyped request builder registers handlers that send every outcome
 * to one callback. Only success carries a payload; both failure kinds give (false, null).
 */
package app.family.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.RequestBuilder
import retrofit2.Call

class GenericRequestAlt(private val callback: (Boolean, Any?) -> Unit) : (RequestBuilder<Any?>) -> Unit {
    override fun invoke(request: RequestBuilder<Any?>) {
        request.onSuccess { call: Call<ResponseBaseBean<Any?>>, data: Any? ->
            callback(true, data)
        }
        // The exception and the ApiResult below are ignored, so both failure kinds reach the
        // callback the same way.
        request.onFailure { call: Call<ResponseBaseBean<Any?>>, e: Throwable? ->
            callback(false, null)
        }
        request.onApiError { call: Call<ResponseBaseBean<Any?>>, result: ApiResult? ->
            callback(false, null)
        }
    }
}
