/*
 * Reports an API error on a DranoLorMember request to the shared callback as (false, null). The
 * call and the ApiResult are both dropped.
 */
package app.family.request

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class DranoLorMemberOnError(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function2<Call<ResponseBaseBean<DranoLorMember>>, ApiResult?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<DranoLorMember>>, result: ApiResult?) {
        callback.invoke(false, null)
    }
}
