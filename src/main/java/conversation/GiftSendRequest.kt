/*
 * Wires one Boolean callback into a RequestBuilder: failure and API error report false, and
 * success goes to BooleanTrueHandler with the same callback.
 */
package conversation

import httpcall.RequestBuilder

class GiftSendRequest(
    private val callback: (Boolean) -> Unit,
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(postCall: RequestBuilder<Any>) {
        postCall.onSuccess(BooleanTrueHandler(callback))
        postCall.onFailure(GiftSendFailure(callback))
        postCall.onApiError(GiftSendApiError(callback))
    }
}
