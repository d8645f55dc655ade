package conversation

import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ResponseBaseBean
import http.ApiCall

class WarningTipsFailureHandler(
    private val callback: WarningTipsBean?.() -> Unit,
) : (ApiCall<ResponseBaseBean<WarningTipsBean>>, Throwable?) -> Unit {

    /**
     * Transport failures give a null receiver; the throwable is dropped.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<WarningTipsBean>>, t: Throwable?) {
        callback.invoke(null)
    }
}
