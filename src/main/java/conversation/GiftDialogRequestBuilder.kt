/*
 * Attaches one Boolean callback to a gift-dialog request. Error and failure report true, while
 * success reports the can_see flag of the response.
 */
package conversation

import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import httpcall.RequestBuilder

class GiftDialogRequestBuilder(private val callback: (Boolean) -> Unit) : (RequestBuilder<ShowGiftDialogBean>) -> Unit {

    override fun invoke(request: RequestBuilder<ShowGiftDialogBean>) {
        request.onSuccess(GiftDialogSuccessCallback(callback))
        request.onError(GiftDialogErrorCallback(callback))
        request.onFail(GiftDialogFailureCallback(callback))
    }
}
