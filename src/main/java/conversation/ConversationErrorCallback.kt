/*
 * Reports null to the stored callback when the server returns an error. The failure callback does
 * the same, so both outcomes share one null result.
 */
package conversation

import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ConversationErrorCallback(private val callback: (CreateConversationBean?) -> Unit) : (Call<ResponseBaseBean<CreateConversationBean>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<CreateConversationBean>>, result: ApiResult?) {
        callback(null)
    }
}
