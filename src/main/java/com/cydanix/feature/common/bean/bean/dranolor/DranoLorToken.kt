package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/** The room's refreshed RTC token. */
class DranoLorToken : BaseBean()
