package httpcall

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * Callbacks of one enveloped call: onSuccess gets the unwrapped data, onError the server's
 * [ApiResult] (unsuccessful envelope or HTTP error), onFailure the transport throwable, onResult
 * runs after any of them.
 */
class RequestBuilder<T> {
    var onSuccess: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null
    var onError: ((Call<ResponseBaseBean<T>>, ApiResult?) -> Unit)? = null
    var onFail: ((Call<ResponseBaseBean<T>>, Throwable?) -> Unit)? = null
    var onResult: (() -> Unit)? = null

    fun onSuccess(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) { onSuccess = block }
    fun onSuccess(block: (T?) -> Unit) { onSuccess = { _, data -> block(data) } }
    fun onError(block: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) { onError = block }
    fun onError(block: (ApiResult?) -> Unit) { onError = { _, result -> block(result) } }
    fun onApiError(block: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) = onError(block)
    fun onResultError(block: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) = onError(block)
    fun onFailure(block: (Call<ResponseBaseBean<T>>, Throwable?) -> Unit) { onFail = block }
    fun onFailure(block: (Throwable?) -> Unit) { onFail = { _, t -> block(t) } }
    fun onThrowable(block: (Call<ResponseBaseBean<T>>, Throwable?) -> Unit) = onFailure(block)
    fun onNetworkError(block: (Call<ResponseBaseBean<T>>, Throwable?) -> Unit) = onFailure(block)
    fun onResult(block: () -> Unit) { onResult = block }
}
