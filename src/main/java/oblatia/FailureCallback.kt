/*
 * Adapts a Boolean callback into a transport-failure handler that always reports false, ignoring
 * call and throwable.
 */
package oblatia

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FailureCallback(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, throwable: Throwable?) {
        callback.invoke(false)
    }
    
}
