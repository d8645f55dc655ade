/*
 * Reports an API error on a QuitFamilyCdTimeBean request to the callback as (false, null). The
 * ApiResult and the call are ignored, so no error detail is forwarded.
 */
package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class QuitCdTimeOnError(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function2<Call<ResponseBaseBean<QuitFamilyCdTimeBean>>, ApiResult?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<QuitFamilyCdTimeBean>>, result: ApiResult?) {
        callback.invoke(false, null)
    }
}
