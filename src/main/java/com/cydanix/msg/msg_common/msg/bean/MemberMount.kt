package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/** A member's worn mount as the server sends it; [mount] carries its chat-page emoji image. */
class MemberMount : BaseBean() {
    var mount: Detail? = null

    class Detail : BaseBean() {
        var message_emoji: String? = null
    }
}
