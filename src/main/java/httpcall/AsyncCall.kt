package httpcall

import app.network.exception.ApiException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** What the async callbacks get of a plain (not enveloped) call: its data, or the server's code and message. */
class AsyncResult<T>(val data: T?, val code: Int, val message: String?) {
    val body: T? get() = data
    val error: String? get() = message
    fun data(): T? = data
    fun error(): String? = message
    fun errorMessage(): String = message ?: "请求失败($code)"
}

/**
 * Callbacks of [async]: onResponse/onResult get success and the result (a server refusal, by HTTP
 * status or envelope code, is a result with success false); onFailure/onError the transport error.
 */
class AsyncCallback<T> {
    internal var result: ((Boolean, AsyncResult<T>) -> Unit)? = null
    internal var failure: ((Throwable) -> Unit)? = null

    fun onResponse(block: (Boolean, AsyncResult<T>) -> Unit) { result = block }
    fun onResult(block: (Boolean, AsyncResult<T>) -> Unit) { result = block }
    fun onFailure(block: (Throwable) -> Unit) { failure = block }
    fun onError(block: (Throwable) -> Unit) { failure = block }
}

/** Enqueues the call and routes its outcome to the callbacks set in [config]. */
fun <T> Call<T>.async(config: AsyncCallback<T>.() -> Unit) {
    val cb = AsyncCallback<T>().apply(config)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                cb.result?.invoke(true, AsyncResult(response.body(), response.code(), null))
            } else {
                val r = errorResult(response)
                cb.result?.invoke(false, AsyncResult(null, r.code, r.error ?: response.message()))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            val bean = (t as? ApiException)?.errorBean
            if (bean != null) cb.result?.invoke(false, AsyncResult(null, bean.code, bean.error ?: t.message))
            else cb.failure?.invoke(t)
        }
    })
}
