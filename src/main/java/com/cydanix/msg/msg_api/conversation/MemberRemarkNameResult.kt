package com.cydanix.msg.msg_api.conversation

import com.daltavia.core.common.bean.BaseBean

/** The remark name now set for a chat partner. */
class MemberRemarkNameResult(var chat_remark_name: String? = null) : BaseBean()
