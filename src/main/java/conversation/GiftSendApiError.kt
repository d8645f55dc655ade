/*
 * Handles an API error on the gift send call by passing false to the callback, ignoring the call
 * and ApiResult.
 */
package conversation

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftSendApiError(
    private val callback: (Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, apiError: ApiResult?) = callback(false)
}
