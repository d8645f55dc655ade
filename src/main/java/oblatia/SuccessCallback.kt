/*
 * Adapts a Boolean callback into a success handler that reports true, discarding the call and
 * response data.
 */
package oblatia

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class SuccessCallback(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        callback.invoke(true)
    }
    
}
