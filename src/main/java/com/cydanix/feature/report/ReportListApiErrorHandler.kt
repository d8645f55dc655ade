/*
 * Handles an API-level error on the report list request. It passes the fragment's context and the
 * error result to ChatLogger.showApiError, and leaves the list unchanged.
 */
package com.cydanix.feature.report

import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity.ReportData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import httpcall.ChatLogger

// 请求举报列表不成功
class ReportListApiErrorHandler(
    private val fragment: ReportCenterFragment
) : (Call<ResponseBaseBean<List<ReportData>>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<List<ReportData>>>, errorMsg: ApiResult?) {
        ChatLogger.showApiError(fragment.context, errorMsg)
    }
}
