/*
 * Lets a Retrofit Call be enqueued with a small builder. The block registers handlers on a
 * ResponseCallbacks holder, and the extension's Callback routes each outcome to them.
 */
package com.cydanix.member.visitors.viewmodel

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** onSuccess gets every parsed reply with whether the server said success; onError a transport failure or an empty body. */
class ResponseCallbacks<T : ResponseBaseBean<*>> {
    var success: ((Boolean, T) -> Unit)? = null
    var error: ((Throwable) -> Unit)? = null
    /**
     * A later call replaces the earlier handler; an outcome with no handler set is ignored.
     */
    fun onSuccess(block: (Boolean, T) -> Unit) { success = block }
    fun onError(block: (Throwable) -> Unit) { error = block }
}

fun <T : ResponseBaseBean<*>> Call<T>.enqueue(block: ResponseCallbacks<T>.() -> Unit) {
    val callbacks = ResponseCallbacks<T>().apply(block)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // A body marked unsuccessful still reaches success, with the flag false.
            if (body != null) callbacks.success?.invoke(response.isSuccessful && body.isSuccess, body)
            else callbacks.error?.invoke(IllegalStateException("HTTP ${response.code()} without body"))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            callbacks.error?.invoke(t)
        }
    })
}
