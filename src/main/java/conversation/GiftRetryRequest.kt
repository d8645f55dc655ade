/*
 * Wires one Boolean callback into a RequestBuilder for retry: success reports true, while failure
 * and API error report false.
 */
package conversation

import httpcall.RequestBuilder

class GiftRetryRequest(
    private val callback: (Boolean) -> Unit,
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(builder: RequestBuilder<Any>) {
        builder.onSuccess(GiftRetrySuccess(callback))
        builder.onFailure(GiftRetryFailure(callback))
        builder.onApiError(GiftRetryApiError(callback))
    }
}
