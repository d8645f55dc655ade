/*
 * Turns a server error into a false result for the stored Boolean callback, whatever the ApiResult
 * holds.
 */
package conversation

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class BlockErrorCallback(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
        callback(false)
    }
}
