/*
 * Handles a thrown error on the family-history request, registered via onFailure, by calling back
 * with false and a null duration.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class HistoryFamilyErrorCallback(private val callback: (Boolean, Int?) -> Unit) :
    Function2<Call<ResponseBaseBean<HistoryFamilyData>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<HistoryFamilyData>>, error: Throwable?) {
        callback(false, null)
    }
}
