package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The sign-on-mic activity and its red packet reward. */
class OnMicRedPacketBean : BaseBean()
