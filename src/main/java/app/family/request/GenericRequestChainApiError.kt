/*
 * A standalone API-error handler that ignores the call and the ApiResult. It reports (false, null)
 * to the wrapped callback.
 */
package app.family.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GenericRequestChainApiError(private val callback: (Boolean, Any?) -> Unit) : (Call<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any?>>, result: ApiResult?) {
        callback(false, null)
    }
}
