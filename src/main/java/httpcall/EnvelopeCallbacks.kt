package httpcall

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import retrofit2.Call

/**
 * Enqueues an enveloped call; [callback] runs once with the reply envelope as receiver (an empty
 * one when the call failed), the call, the error (null on success) and the transport throwable.
 */
fun <T> Call<ResponseBaseBean<T>>.enqueueResult(
    callback: ResponseBaseBean<T>.(Call<ResponseBaseBean<T>>, ApiResult?, Throwable?) -> Unit
) = request {
    onResponse { call, response ->
        val body = response.body()
        if (response.isSuccessful && body != null && body.isSuccess) body.callback(call, null, null)
        else (body ?: ResponseBaseBean()).callback(call, errorResult(response), null)
    }
    onFailure { call, t -> ResponseBaseBean<T>().callback(call, ApiResult.of(-1, t.message), t) }
}

/** The same for an Observable of envelopes: [callback] gets the envelope as receiver, the source, the error and the throwable. */
fun <T> Observable<ResponseBaseBean<T>>.subscribe(
    callback: ResponseBaseBean<T>.(Observable<ResponseBaseBean<T>>, ApiResult?, Throwable?) -> Unit
): Disposable = subscribe({ body ->
    body.callback(this, if (body.isSuccess) null else ApiResult.of(body.code, body.error), null)
}, { t -> ResponseBaseBean<T>().callback(this, ApiResult.of(-1, t.message), t) })
