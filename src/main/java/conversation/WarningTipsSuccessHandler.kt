/*
 * Passes the data of a successful warning-tips request to the callback as its receiver, and that
 * receiver may be null.
 */
package conversation

import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class WarningTipsSuccessHandler(
    private val callback: WarningTipsBean?.() -> Unit,
) : (Call<ResponseBaseBean<WarningTipsBean>>, WarningTipsBean?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<WarningTipsBean>>, data: WarningTipsBean?) {
        // A null receiver here looks the same to the callback as the null from the error and
        // failure handlers.
        callback.invoke(data)
    }
}
