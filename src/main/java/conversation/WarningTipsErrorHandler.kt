package conversation

import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import http.ApiCall

class WarningTipsErrorHandler(
    private val callback: WarningTipsBean?.() -> Unit,
) : (ApiCall<ResponseBaseBean<WarningTipsBean>>, ApiResult?) -> Unit {

    /**
     * API errors give a null receiver, indistinguishable from a null success result.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<WarningTipsBean>>, error: ApiResult?) {
        callback.invoke(null)
    }
}
