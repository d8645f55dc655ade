/*
 * Wires one Boolean callback into the success, failure and error hooks of a request. Success
 * reports true, and failure or error reports false.
 */
package conversation

import httpcall.RequestBuilder

class BlockRequestBuilder(private val callback: (Boolean) -> Unit) : (RequestBuilder<Any>) -> Unit {

    override fun invoke(request: RequestBuilder<Any>) {
        request.onSuccess(BlockSuccessCallback(callback))
        request.onFail(BlockFailureCallback(callback))
        request.onError(BlockErrorCallback(callback))
    }
}
