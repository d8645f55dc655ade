package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** AI reply suggestions for a conversation, in display order. */
class AiContentsResponseBean(var response: List<AiContent>? = null) : BaseBean() {
    /** One suggestion: its text, the id reported back when sent, and the persona that wrote it. */
    class AiContent(var content: String? = null, var msg_id: Long? = null, var user_charator: String? = null) : BaseBean()
}
