package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** A saved quick-reply text: its server id and the text sent. */
class CommonUseTextBean(var id: String? = null, var text: String? = null) : BaseBean()
