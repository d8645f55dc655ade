/*
 * Handles a successful report list response by appending the items to the fragment's list and
 * refreshing it.
 */
package com.cydanix.feature.report

import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity.ReportData
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

// 请求举报列表成功
class ReportListLoadedHandler(
    private val fragment: ReportCenterFragment
) : (Call<ResponseBaseBean<List<ReportData>>>, List<ReportData>?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<List<ReportData>>>, result: List<ReportData>?) {
        // A null result skips the append, but notifyData still runs. Items are appended rather
        // than replacing the list, so repeated loads add up.
        if (result != null) {
            fragment.mReportList.addAll(result)
        }
        fragment.notifyData()
    }
}
