package app.family.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * Reports the same (false, null) as a failure; the ApiResult is discarded.
 */
class GenericRequestChainApiError(private val callback: (Boolean, Any?) -> Unit) : (ApiCall<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, result: ApiResult?) {
        callback(false, null)
    }
}
