/*
 * Attaches success, failure and error hooks to a conversation request, all sharing one callback.
 * The callback gets the response bean on success, which may itself be null, and null otherwise.
 */
package conversation

import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import httpcall.RequestBuilder

class ConversationRequestBuilder(private val callback: (CreateConversationBean?) -> Unit) : (RequestBuilder<CreateConversationBean>) -> Unit {

    override fun invoke(request: RequestBuilder<CreateConversationBean>) {
        request.onSuccess(ConversationSuccessCallback(callback))
        request.onFail(ConversationFailureCallback(callback))
        request.onError(ConversationErrorCallback(callback))
    }
}
