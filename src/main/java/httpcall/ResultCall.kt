package httpcall

import android.util.Log
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.bean.BaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Callbacks of a call whose reply is an [ApiResult] itself (no envelope): the raw reply, or the transport failure. */
class ResultCallBuilder<R> {
    var onResponse: ((Call<R>, Response<R>) -> Unit)? = null
    var onFail: ((Call<R>, Throwable) -> Unit)? = null

    fun onResponse(block: (Call<R>, Response<R>) -> Unit) { onResponse = block }
    fun onFailure(block: (Call<R>, Throwable) -> Unit) { onFail = block }
}

/** Enqueues a call answered by a bare [ApiResult] and hands its reply to the callbacks set in [callback]. */
@JvmName("enqueueApiResult")
fun <R : ApiResult> Call<R>.enqueueResult(showError: Boolean = true, callback: ResultCallBuilder<R>.() -> Unit) =
    enqueueBare(showError, callback)

/** The same for a call answered by a bare bean. */
@JvmName("enqueueBeanResult")
fun <R : BaseBean> Call<R>.enqueueResult(showError: Boolean = true, callback: ResultCallBuilder<R>.() -> Unit) =
    enqueueBare(showError, callback)

private fun <R> Call<R>.enqueueBare(showError: Boolean, callback: ResultCallBuilder<R>.() -> Unit) {
    val builder = ResultCallBuilder<R>().apply(callback)
    enqueue(object : Callback<R> {
        override fun onResponse(call: Call<R>, response: Response<R>) {
            if (showError && !response.isSuccessful) Log.w("request", "${call.request().url} failed: ${errorResult(response)}")
            builder.onResponse?.invoke(call, response)
        }

        override fun onFailure(call: Call<R>, t: Throwable) {
            if (showError) Log.w("request", "${call.request().url} failed", t)
            builder.onFail?.invoke(call, t)
        }
    })
}
