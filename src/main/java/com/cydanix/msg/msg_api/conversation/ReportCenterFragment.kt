package com.cydanix.msg.msg_api.conversation

/** Route /msg/report_center: the report page, the same page as /feedback/report_center. */
class ReportCenterFragment : com.cydanix.feature.report.ReportCenterFragment()
