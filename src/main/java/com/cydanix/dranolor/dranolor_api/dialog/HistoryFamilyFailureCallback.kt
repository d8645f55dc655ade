/*
 * Handles a failed ApiResult on the family-history request, registered via onError, by calling
 * back with false and a null duration; the result itself is discarded.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class HistoryFamilyFailureCallback(private val callback: (Boolean, Int?) -> Unit) :
    Function2<Call<ResponseBaseBean<HistoryFamilyData>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<HistoryFamilyData>>, result: ApiResult?) {
        callback(false, null)
    }
}
