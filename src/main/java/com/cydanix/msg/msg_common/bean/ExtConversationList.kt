package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** Extra entries placed in the conversation list besides the conversations themselves. */
class ExtConversationList(var cp_house: CPHouse? = null) : BaseBean()
