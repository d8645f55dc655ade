/*
 * Reports true to the callback when the gift poll call succeeds, ignoring the response data.
 */
package conversation

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftPollSuccess(
    private val callback: (Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) = callback(true)
}
