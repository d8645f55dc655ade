/*
 * Wires one Boolean callback into a request builder so success reports true, while failures and
 * API errors report false.
 */
package oblatia

import httpcall.RequestBuilder

class RequestBlock(private val callback: (Boolean) -> Unit) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(builder: RequestBuilder<Any>) {
        builder.onSuccess(SuccessCallback(callback))
        builder.onFailure(FailureCallback(callback))
        builder.onApiError(ApiErrorCallback(callback))
    }
    
}
