package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** AI chat settings: func_close == 1 turns the feature off, ai_reply == 0 means replies are on. */
class AiChatSettingBean(var func_close: Int? = null, var ai_reply: Int? = null) : BaseBean()
