package app.http

import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.request
import retrofit2.Call

/** Enqueues an enveloped call and runs [onSuccess] once the server accepts it; failures are only logged. */
fun <T> request(call: Call<ResponseBaseBean<T>>, onSuccess: () -> Unit) = call.request { onSuccess { _ -> onSuccess() } }
