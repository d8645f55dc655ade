/*
 * Reports true to the stored callback on a successful call, whether or not the response carries
 * data.
 */
package conversation

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class BlockSuccessCallback(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, bean: Any?) {
        callback(true)
    }
}
