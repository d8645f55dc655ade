/*
 * Adapts a Boolean callback into an API-error handler that reports false, ignoring the call and
 * error result.
 */
package oblatia

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ApiErrorCallback(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, apiResult: ApiResult?) {
        callback.invoke(false)
    }
    
}
