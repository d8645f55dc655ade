package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep

/** Fills [ReportCenterFragment] from the same five route arguments as the report page it is. */
@Keep
class ReportCenterFragmentInjection : com.cydanix.feature.report.ReportCenterFragmentInjection()
