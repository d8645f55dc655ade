/*
 * Bridges a Retrofit Call of a ResponseBaseBean envelope to a suspend function that returns
 * ApiResult. The callback resumes the coroutine with one of three results. Success requires both
 * HTTP and the envelope to succeed. Error uses the parsed error's code, or else the HTTP status.
 * Failure means the call itself failed.
 */
package com.daltavia.core.common.kotlin_ext

import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.errorResult
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume

/** Enqueues the call and suspends until it ends; cancelling the coroutine cancels the call. */
@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> Call<out ResponseBaseBean<out T?>?>.await(): ApiResult<T> =
    suspendCancellableCoroutine { cont ->
        val call = this as Call<ResponseBaseBean<T?>?>
        // Registered before enqueue, so cancelling the coroutine also cancels the network call.
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback<ResponseBaseBean<T?>?> {
            override fun onResponse(call: Call<ResponseBaseBean<T?>?>, response: Response<ResponseBaseBean<T?>?>) {
                val body = response.body()
                val result = if (response.isSuccessful && body != null && body.isSuccess) {
                    ApiResult.Success(body.data)
                } else {
                    val error = errorResult(response)
                    // When errorResult gives nothing, the HTTP status (e.g. 500) becomes the code
                    // and the message is null.
                    ApiResult.Error(error?.code ?: response.code(), error?.error)
                }
                // After cancellation the continuation is no longer active, so a late callback is
                // dropped instead of resuming it.
                if (cont.isActive) cont.resume(result)
            }

            override fun onFailure(call: Call<ResponseBaseBean<T?>?>, t: Throwable) {
                if (cont.isActive) cont.resume(ApiResult.Failure(t))
            }
        })
    }

suspend fun <T : Any> Call<out ResponseBaseBean<out T?>?>.awaitResult(): ApiResult<T> = await()

@JvmName("awaitCallResult")
suspend fun <T : Any> awaitResult(call: Call<out ResponseBaseBean<out T?>?>): ApiResult<T> = call.await()
