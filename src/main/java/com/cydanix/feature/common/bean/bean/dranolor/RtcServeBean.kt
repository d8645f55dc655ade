package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/** The RTC server the room's voice runs on. */
class RtcServeBean : BaseBean()
