package wechat

import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.AsyncCallback
import httpcall.AsyncResult
import httpcall.async

/**
 * Enqueues an enveloped call: onResponse gets whether the server accepted it (HTTP and envelope
 * code) and the unwrapped data with the envelope's code and error.
 */
internal fun <T> retrofit2.Call<ResponseBaseBean<T>>.enqueue(config: AsyncCallback<T>.() -> Unit) {
    val cb = AsyncCallback<T>().apply(config)
    async {
        onResponse { ok, result ->
            val body = result.data
            cb.result?.invoke(ok && body?.isSuccess == true, AsyncResult(body?.data, body?.code ?: result.code, body?.error ?: result.message))
        }
        onFailure { t -> cb.failure?.invoke(t) }
    }
}
