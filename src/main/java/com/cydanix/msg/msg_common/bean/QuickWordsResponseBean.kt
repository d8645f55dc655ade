package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** Answer of the custom quick words request. */
class QuickWordsResponseBean : BaseBean()
