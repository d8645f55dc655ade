/*
 * Passes the bean from a successful call to the stored callback. invoke delegates to
 * handleCreateConversation, which can also be called directly.
 */
package conversation

import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ConversationSuccessCallback(private val callback: (CreateConversationBean?) -> Unit) : (Call<ResponseBaseBean<CreateConversationBean>>, CreateConversationBean?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<CreateConversationBean>>, bean: CreateConversationBean?) {
        handleCreateConversation(call, bean)
    }

    fun handleCreateConversation(call: Call<ResponseBaseBean<CreateConversationBean>>, bean: CreateConversationBean?) {
        // A null bean passes through unchanged, so it looks the same as the null sent by the error
        // and failure callbacks.
        callback(bean)
    }
}
