/*
 * Reports true to the callback when the gift retry call succeeds, ignoring the response data.
 */
package conversation

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftRetrySuccess(
    private val callback: (Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) = callback(true)
}
