/*
 * Reports an API error on a FamilyQuitInfoBean request to the callback as (false, null). The
 * ApiResult is discarded, so the callback receives nothing from it.
 */
package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyQuitInfoBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class QuitFamilyInfoOnError(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function2<Call<ResponseBaseBean<FamilyQuitInfoBean>>, ApiResult?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<FamilyQuitInfoBean>>, result: ApiResult?) {
        callback.invoke(false, null)
    }
}
