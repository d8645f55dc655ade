/*
 * Reports true on a server error, as the failure callback does, so only a successful response can
 * produce false.
 */
package conversation

import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftDialogErrorCallback(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<ShowGiftDialogBean>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<ShowGiftDialogBean>>, result: ApiResult?) {
        callback(true)
    }
}
