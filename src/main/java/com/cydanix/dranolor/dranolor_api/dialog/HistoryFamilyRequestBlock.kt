/*
 * Wires the family-history request's three outcome handlers to one shared (Boolean, Int?)
 * callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import httpcall.RequestBuilder

class HistoryFamilyRequestBlock(private val callback: (Boolean, Int?) -> Unit) :
    Function1<RequestBuilder<HistoryFamilyData>, Unit> {
    override fun invoke(request: RequestBuilder<HistoryFamilyData>) {
        request.onSuccess(HistoryFamilySuccessCallback(callback))
        // The ApiResult handler goes to onError and the Throwable handler to onFailure, matching
        // their parameter types.
        request.onError(HistoryFamilyFailureCallback(callback))
        request.onFailure(HistoryFamilyErrorCallback(callback))
    }
}
