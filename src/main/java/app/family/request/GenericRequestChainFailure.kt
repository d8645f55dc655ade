package app.family.request

import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * The Throwable is discarded; the callback always receives (false, null).
 */
class GenericRequestChainFailure(private val callback: (Boolean, Any?) -> Unit) : (ApiCall<ResponseBaseBean<Any?>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, e: Throwable?) {
        callback(false, null)
    }
}
