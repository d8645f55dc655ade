/*
 * Handles a network failure on the report list request. It passes the throwable to ChatLogger with
 * a fixed fallback message, and the list is not touched.
 */
package com.cydanix.feature.report

import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity.ReportData
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import httpcall.ChatLogger

// 请求举报列表网络异常
class ReportListFailureHandler(
    private val fragment: ReportCenterFragment
) : (Call<ResponseBaseBean<List<ReportData>>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<List<ReportData>>>, e: Throwable?) {
        ChatLogger.showError(fragment.context, e, "请求错误")
    }
}
