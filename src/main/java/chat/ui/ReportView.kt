package chat.ui

import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity

import java.util.ArrayList

/**
 * 举报 View
 */
interface ReportView {
    /**
     * 处理数据
     */
    fun notifyReportData(list: ArrayList<ReportCenterEntity.ReportData>)

    /**
     * 处理举报结果
     */
    fun onSubmitReportResult(success: Boolean)
}
