/*
 * Implementers supply only the two-argument callbacks, and the default Retrofit methods route
 * every outcome to them. A body that is not a ResponseBaseBean skips the envelope check and counts
 * as success.
 */
package http

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A Retrofit callback split into success (HTTP ok, body present, envelope code 0) and failure. */
interface IWaitApiResponseCallback<T> : Callback<T> {
    fun onSuccess(result: T)
    fun onFailure(throwable: Throwable, message: String?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        val envelope = body as? ResponseBaseBean<*>
        if (!response.isSuccessful || body == null) {
            // The HttpException wraps the response, so its status code stays readable. The message
            // passed is the HTTP status text.
            onFailure(retrofit2.HttpException(response), response.message())
        } else if (envelope != null && !envelope.isSuccess) {
            onFailure(IllegalStateException(envelope.error), envelope.error)
        } else {
            // The whole body is passed on, not just its data field.
            onSuccess(body)
        }
    }

    /**
     * Transport failures pass on the throwable's own message.
     */
    override fun onFailure(call: Call<T>, t: Throwable) = onFailure(t, t.message)
}
