/*
 * Reports true on a transport failure, ignoring the Throwable, in the same way as the error
 * callback.
 */
package conversation

import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftDialogFailureCallback(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<ShowGiftDialogBean>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<ShowGiftDialogBean>>, e: Throwable?) {
        callback(true)
    }
}
