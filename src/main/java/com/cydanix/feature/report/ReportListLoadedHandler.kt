package com.cydanix.feature.report

import com.cydanix.feature.report.bean.ReportData
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

// 请求举报列表成功
class ReportListLoadedHandler(
    private val fragment: ReportCenterFragment
) : (ApiCall<ResponseBaseBean<List<ReportData>>>, List<ReportData>?) -> Unit {
    /**
     * Results are appended, never replacing old ones; notifyData runs even when the result is
     * null.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<List<ReportData>>>, result: List<ReportData>?) {
        if (result != null) {
            fragment.mReportList.addAll(result)
        }
        fragment.notifyData()
    }
}
