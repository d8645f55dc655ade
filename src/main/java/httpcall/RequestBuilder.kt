/*
 * Stores the handlers for one call whose reply is a ResponseBaseBean<T> envelope in five nullable
 * fields, each null until set. Every alias below funnels into one of five setters, so each field
 * keeps only the last block given: setting onError and then apiError leaves just the second.
 * Overloads without the Call argument are wrapped in a lambda that drops it.
 */
package httpcall

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Response

/**
 * Callbacks of one enveloped call: onSuccess gets the unwrapped data, onError the server's
 * [ApiResult] (unsuccessful envelope or HTTP error), onFailure the transport throwable, onResult
 * runs after any of them; onResponse, when set, sees the raw reply first.
 */
class RequestBuilder<T> {
    /**
     * Data is nullable, so a handler has to cope with a null payload.
     */
    var onSuccess: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null
    var onError: ((Call<ResponseBaseBean<T>>, ApiResult) -> Unit)? = null
    var onFail: ((Call<ResponseBaseBean<T>>, Throwable) -> Unit)? = null
    var onResult: (() -> Unit)? = null
    var onResponse: ((Call<ResponseBaseBean<T>>, Response<ResponseBaseBean<T>>) -> Unit)? = null

    fun onSuccess(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) { onSuccess = block }
    /**
     * The stored lambda takes the Call and ignores it. A later call of either onSuccess overload
     * replaces it.
     */
    fun onSuccess(block: (T?) -> Unit) { onSuccess = { _, data -> block(data) } }
    fun onError(block: (Call<ResponseBaseBean<T>>, ApiResult) -> Unit) { onError = block }
    fun onError(block: (ApiResult) -> Unit) { onError = { _, result -> block(result) } }
    fun onApiError(block: (Call<ResponseBaseBean<T>>, ApiResult) -> Unit) = onError(block)
    fun apiError(block: (Call<ResponseBaseBean<T>>, ApiResult) -> Unit) = onError(block)
    fun onResultError(block: (Call<ResponseBaseBean<T>>, ApiResult) -> Unit) = onError(block)
    /**
     * Stores into onFail, not a field named onFailure. Every Throwable alias below ends here.
     */
    fun onFailure(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) { onFail = block }
    fun onFailure(block: (Throwable) -> Unit) { onFail = { _, t -> block(t) } }
    fun onThrowable(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(block)
    fun onNetworkError(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(block)
    fun onResult(block: () -> Unit) { onResult = block }
    fun onEnd(block: () -> Unit) = onResult(block)
    /**
     * Although it is named onResult, this overload takes an ApiResult and stores block as onError.
     * Only the no-argument onResult sets the onResult field.
     */
    fun onResult(block: (Call<ResponseBaseBean<T>>, ApiResult) -> Unit) = onError(block)
    fun onFail(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(block)
    fun success(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) = onSuccess(block)
    fun success(block: (T?) -> Unit) = onSuccess(block)
    fun error(block: (Call<ResponseBaseBean<T>>, ApiResult) -> Unit) = onError(block)
    fun error(block: (ApiResult) -> Unit) = onError(block)
    fun onApiFailure(block: (Call<ResponseBaseBean<T>>, ApiResult) -> Unit) = onError(block)
    fun failure(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(block)
    fun onException(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(block)
    /**
     * The Throwable overload of onComplete sets onFail, while the no-argument overload on the next
     * line sets onResult.
     */
    fun onComplete(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(block)
    fun onComplete(block: () -> Unit) = onResult(block)
    /**
     * Despite its name, this takes a Throwable and sets onFail, not onError.
     */
    fun doOnError(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(block)
    fun doOnSuccess(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) = onSuccess(block)
    /** Fire-and-forget callers (heart beats) that take the reply and ignore it. */
    fun callback(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) = onSuccess(block)
    fun doOnFailure(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(block)

    /** The raw HTTP reply, before it is split into data and error. */
    fun onResponse(block: (Call<ResponseBaseBean<T>>, Response<ResponseBaseBean<T>>) -> Unit) { onResponse = block }

    /**
     * The var onResponse already compiles to a JVM setter named setOnResponse with this same
     * signature. The changed JVM name keeps the two from clashing.
     */
    @JvmName("setOnResponseBlock")
    fun setOnResponse(block: (Call<ResponseBaseBean<T>>, Response<ResponseBaseBean<T>>) -> Unit) { onResponse = block }
}
