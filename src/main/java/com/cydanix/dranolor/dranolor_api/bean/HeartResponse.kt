package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 心跳上报
 *
 */
class HeartResponse : BaseBean()
