/*
 * A standalone success handler that passes the payload, which may be null, to the wrapped callback
 * with the flag true.
 */
package app.family.request

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GenericRequestChainSuccess(private val callback: (Boolean, Any?) -> Unit) : (Call<ResponseBaseBean<Any?>>, Any?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any?>>, data: Any?) {
        callback(true, data)
    }
}
