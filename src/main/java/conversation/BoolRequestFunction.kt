/*
 * Hands one boolean callback to separate success, error and failure handler objects registered on
 * a request builder.
 */
package conversation

import httpcall.RequestBuilder

class BoolRequestFunction(private val callback: (isSuccess: Boolean) -> Unit) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(request: RequestBuilder<Any>) {
        request.onSuccess(BoolSuccessHandler(callback))

        request.onError(BoolErrorHandler(callback))

        request.onFailure(BoolFailureHandler(callback))
    }
}
