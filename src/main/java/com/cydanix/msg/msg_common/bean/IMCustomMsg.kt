package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** A custom message pushed over the wss channel; its typed payload is the JSON in extras_content. */
class IMCustomMsg : BaseBean() {
    var extras_content: String? = null
}
