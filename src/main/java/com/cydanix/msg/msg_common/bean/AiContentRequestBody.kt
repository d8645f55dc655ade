package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** The body of an AI reply suggestion request for a chat with target_id. */
class AiContentRequestBody : BaseBean() {
    var target_id: String? = null
    var member_id: String? = null
}
