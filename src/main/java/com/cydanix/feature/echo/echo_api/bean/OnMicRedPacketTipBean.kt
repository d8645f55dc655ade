package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The tip of the on-mic red packet activity that the echo module keeps until logout. */
class OnMicRedPacketTipBean(var content: String? = null) : BaseBean()
