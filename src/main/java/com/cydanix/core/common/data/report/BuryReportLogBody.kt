package com.cydanix.core.common.data.report

import com.daltavia.core.common.bean.BaseBean

/** A batch of tracking logs sent to the server. */
class BuryReportLogBody : BaseBean()
