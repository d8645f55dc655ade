/*
 * Turns a failed call into a false result for the stored Boolean callback, ignoring the Throwable.
 */
package conversation

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class BlockFailureCallback(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
        callback(false)
    }
}
