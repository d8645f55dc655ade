/*
 * A standalone failure handler that ignores the call and the exception. It reports (false, null)
 * to the wrapped callback.
 */
package app.family.request

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GenericRequestChainFailure(private val callback: (Boolean, Any?) -> Unit) : (Call<ResponseBaseBean<Any?>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any?>>, e: Throwable?) {
        callback(false, null)
    }
}
