package conversation

import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ResponseBaseBean
import http.ApiCall

class WarningTipsSuccessHandler(
    private val callback: WarningTipsBean?.() -> Unit,
) : (ApiCall<ResponseBaseBean<WarningTipsBean>>, WarningTipsBean?) -> Unit {

    /**
     * The data becomes the callback's receiver; it may be null even on success.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<WarningTipsBean>>, data: WarningTipsBean?) {
        callback.invoke(data)
    }
}
