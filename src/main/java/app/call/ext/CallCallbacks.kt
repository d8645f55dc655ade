package app.call.ext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Callbacks of one call: onResponse gets every HTTP reply as it is, onFailure a transport failure. */
class CallCallbacks<T> {
    var onResponse: ((Call<T>, Response<T>) -> Unit)? = null
    var onFailure: ((Call<T>, Throwable) -> Unit)? = null
    fun onResponse(block: (Call<T>, Response<T>) -> Unit) { onResponse = block }
    @JvmName("setOnResponseBlock")
    fun setOnResponse(block: (Call<T>, Response<T>) -> Unit) { onResponse = block }
    fun onFailure(block: (Call<T>, Throwable) -> Unit) { onFailure = block }
    fun onFailure(block: (Throwable) -> Unit) { onFailure = { _, t -> block(t) } }
    fun doOnFailure(block: (Call<T>, Throwable) -> Unit) { onFailure = block }

}

/** Enqueues the call with the callbacks set in [block]; showError logs failed replies. */
fun <T> Call<T>.enqueue(showError: Boolean = true, block: CallCallbacks<T>.() -> Unit) {
    val callbacks = CallCallbacks<T>().apply(block)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (showError && !response.isSuccessful) android.util.Log.w("enqueue", "${call.request().url} -> ${response.code()}")
            callbacks.onResponse?.invoke(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (showError) android.util.Log.w("enqueue", "${call.request().url} failed", t)
            callbacks.onFailure?.invoke(call, t)
        }
    })
}

/** [enqueue] with the call as an argument. */
@JvmName("enqueueCall")
fun <T> enqueue(call: Call<T>, showError: Boolean = true, block: CallCallbacks<T>.() -> Unit) = call.enqueue(showError, block)
