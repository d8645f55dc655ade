/*
 * Handles an API error for a warning-tips request by calling the receiver-style callback on a null
 * bean, and drops the error details.
 */
package conversation

import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class WarningTipsErrorHandler(
    private val callback: WarningTipsBean?.() -> Unit,
) : (Call<ResponseBaseBean<WarningTipsBean>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<WarningTipsBean>>, error: ApiResult?) {
        callback.invoke(null)
    }
}
