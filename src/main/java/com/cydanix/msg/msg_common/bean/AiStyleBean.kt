package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** A selectable AI reply style. */
class AiStyleBean(var styleName: String? = null, var selected: Boolean = false) : BaseBean()
