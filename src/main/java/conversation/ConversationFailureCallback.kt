/*
 * Reports null to the stored callback on a transport failure, so callers get the same null as for
 * a server error.
 */
package conversation

import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ConversationFailureCallback(private val callback: (CreateConversationBean?) -> Unit) : (Call<ResponseBaseBean<CreateConversationBean>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<CreateConversationBean>>, e: Throwable?) {
        callback(null)
    }
}
