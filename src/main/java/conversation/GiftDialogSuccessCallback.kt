/*
 * Turns a successful gift-dialog response into a Boolean for the stored callback, with invoke
 * delegating to handleShowGiftDialog.
 */
package conversation

import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftDialogSuccessCallback(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<ShowGiftDialogBean>>, ShowGiftDialogBean?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<ShowGiftDialogBean>>, bean: ShowGiftDialogBean?) {
        handleShowGiftDialog(call, bean)
    }

    fun handleShowGiftDialog(call: Call<ResponseBaseBean<ShowGiftDialogBean>>, bean: ShowGiftDialogBean?) {
        // Reports true only when can_see is exactly true. A null bean, or a null or false flag,
        // gives false.
        callback(bean?.can_see == true)
    }
}
