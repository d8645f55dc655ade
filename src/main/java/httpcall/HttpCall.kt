/*
 * Wraps Retrofit calls and coroutine launches with shared error handling. enqueueBaseResult lets
 * the caller fill a RequestBuilder with handlers, then routes HttpCallback's onError, onFail and
 * onSuccess to them, logging first when showError is set. handleError sorts a throwable into API,
 * HTTP or other failures and passes on whatever ResultBean it can recover. launchHttp adds a
 * LaunchHttpExceptionHandler that forwards failures both to any handler already in the given
 * context and to the optional HttpExceptionHandler.
 */
package httpcall

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltavia.base.network.converter.bean.ResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.env.AppInfo
import app.network.exception.ApiException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

inline fun <T> Call<ResponseBaseBean<T>>.enqueueBaseResult(
    showError: Boolean = true,
    crossinline callback: RequestBuilder<T>.() -> Unit,
) {
    // The builder is filled before enqueue, so every handler set in callback is in place before
    // any response can arrive.
    val builder = RequestBuilder<T>()
    callback.invoke(builder)
    enqueue(object : HttpCallback<T>() {
        override fun onError(call: Call<ResponseBaseBean<T>>, result: ApiResult?) {
            if (showError) {
                ChatLogger.logApiResult(AppInfo.requireContext(), result)
            }
            // A null result becomes an empty ApiResult, so onError handlers always receive a
            // non-null value.
            builder.onError?.invoke(call, result ?: ApiResult())
        }

        override fun onFail(call: Call<ResponseBaseBean<T>>, t: Throwable) {
            t.printStackTrace()
            if (showError) {
                ChatLogger.logError(AppInfo.requireContext(), t)
            }
            builder.onFail?.invoke(call, t)
        }

        override fun onSuccess(call: Call<ResponseBaseBean<T>>, data: T) {
            builder.onSuccess?.invoke(call, data)
        }
    })
}

fun handleError(
    throwable: Throwable,
    showError: Boolean,
    callback: ((Throwable, ResultBean<*>?) -> Unit)?,
) {
    if (throwable is ApiException) {
        val bean = throwable.errorBean
        if (showError) {
            ChatLogger.logBean(AppInfo.requireContext(), bean)
        }
        callback?.invoke(throwable, bean)
    } else if (throwable is HttpException) {
        var bean: ResultBean<*>? = null
        // The error body is read once as a string; Gson returns null for a null string, so a
        // missing body also leaves the bean null.
        val string = throwable.response()?.errorBody()?.string()
        try {
            bean = Gson().fromJson<ResultBean<*>>(string,
                object : TypeToken<ResultBean<*>>() {}.type)
        } catch (exception: Throwable) {
            // An unparsable error body leaves the bean null.
        }
        if (showError) {
            ChatLogger.logBean(AppInfo.requireContext(), bean)
        }
        callback?.invoke(throwable, bean)
    } else {
        if (showError) {
            ChatLogger.logFailure(AppInfo.requireContext(), throwable)
        }
        callback?.invoke(throwable, null)
    }
}

fun CoroutineScope.launchHttp(
    context: CoroutineContext = EmptyCoroutineContext,
    httpExceptionHandler: HttpExceptionHandler? = null,
    autoHandleError: Boolean = true,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // The context's own handler is captured here because adding exceptionHandler below replaces it
    // in the merged context; it is then called before httpExceptionHandler.
    val parentCoroutineContext = context[CoroutineExceptionHandler]
    val exceptionHandler = LaunchHttpExceptionHandler(autoHandleError) { c, error, bean ->
        Log.w("TAG", "---launchHttp---error: ", error)
        parentCoroutineContext?.handleException(c, error)
        httpExceptionHandler?.handle(c, error, bean)
    }
    var newContext = context + exceptionHandler
    // Give the coroutine its own job under the scope's when the context carries none; that job
    // completes with the coroutine, so it does not stay behind as a child of the scope.
    val ownJob = if (newContext[Job] == null) SupervisorJob(coroutineContext[Job]) else null
    if (ownJob != null) newContext += ownJob

    return launch(newContext, start, block).apply { ownJob?.let { invokeOnCompletion { _ -> it.complete() } } }
}
