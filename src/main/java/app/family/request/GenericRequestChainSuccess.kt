package app.family.request

import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * The flag is always true, even when data is null.
 */
class GenericRequestChainSuccess(private val callback: (Boolean, Any?) -> Unit) : (ApiCall<ResponseBaseBean<Any?>>, Any?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, data: Any?) {
        callback(true, data)
    }
}
