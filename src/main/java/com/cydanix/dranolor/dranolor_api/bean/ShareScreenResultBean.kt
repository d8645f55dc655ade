package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The answer to switching the room's screen projection. */
class ShareScreenResultBean : BaseBean()
