package httpcall

import android.util.Log
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The server's error for an unsuccessful response: its envelope, else the parsed error body, else the HTTP status. */
fun errorResult(response: Response<*>): ApiResult {
    (response.body() as? ResponseBaseBean<*>)?.let { return ApiResult.of(it.code, it.error) }
    val text = try { response.errorBody()?.string() } catch (e: Exception) { null }
    val parsed = try {
        Gson().fromJson(text, JsonObject::class.java)
            ?.takeIf { it.has("code") || it.has("error") }
            ?.let { Gson().fromJson(it, ApiResult::class.java) }
    } catch (e: Exception) { null }
    return parsed ?: ApiResult.of(response.code(), response.message())
}

/** Enqueues an enveloped call and routes its outcome to the callbacks set in [config]. */
fun <T> Call<ResponseBaseBean<T>>.request(
    showError: Boolean = true,
    config: RequestBuilder<T>.() -> Unit,
) {
    val builder = RequestBuilder<T>().apply(config)
    enqueue(object : Callback<ResponseBaseBean<T>> {
        override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
            builder.onResponse?.invoke(call, response)
            val body = response.body()
            if (response.isSuccessful && body != null && body.isSuccess) {
                builder.onSuccess?.invoke(call, body.data)
            } else {
                val result = errorResult(response)
                if (showError) Log.w("request", "${call.request().url} failed: $result")
                builder.onError?.invoke(call, result)
            }
            builder.onResult?.invoke()
        }

        override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
            if (showError) Log.w("request", "${call.request().url} failed", t)
            builder.onFail?.invoke(call, t)
            builder.onResult?.invoke()
        }
    })
}

/** Same as [request]: enqueues an enveloped call with the callbacks set in [callback]. */
fun <T> Call<ResponseBaseBean<T>>.enqueueResult(showError: Boolean = true, callback: RequestBuilder<T>.() -> Unit) =
    request(showError, callback)

/** Same as [request]. */
fun <T> Call<ResponseBaseBean<T>>.enqueueRequest(showError: Boolean = true, config: RequestBuilder<T>.() -> Unit) =
    request(showError, config)

/** [enqueueResult] with the call as an argument. */
@JvmName("enqueueCallResult")
fun <T> enqueueResult(call: Call<ResponseBaseBean<T>>, showError: Boolean = true, cb: RequestBuilder<T>.() -> Unit) =
    enqueueCall(call, showError, cb)

/** [enqueueResult] with the call as an argument. */
@JvmName("enqueueCallBaseResult")
fun <T> enqueueBaseResult(call: Call<ResponseBaseBean<T>>, showError: Boolean = true, cb: RequestBuilder<T>.() -> Unit) =
    enqueueCall(call, showError, cb)

/** [request] with the call as an argument. */
@JvmName("requestCall")
fun <T> request(call: Call<ResponseBaseBean<T>>, config: RequestBuilder<T>.() -> Unit) = call.request(true, config)

private fun <T> enqueueCall(call: Call<ResponseBaseBean<T>>, showError: Boolean, config: RequestBuilder<T>.() -> Unit) =
    call.request(showError, config)
