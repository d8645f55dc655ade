/*
 * Wires one Boolean callback into a RequestBuilder: success reports true, while failure and API
 * error both report false.
 */
package conversation

import httpcall.RequestBuilder

class GiftPollRequest(
    private val callback: (Boolean) -> Unit,
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(postCall: RequestBuilder<Any>) {
        postCall.onSuccess(GiftPollSuccess(callback))
        postCall.onFailure(GiftPollFailure(callback))
        postCall.onApiError(GiftPollApiError(callback))
    }
}
