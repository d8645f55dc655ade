/*
 * Holds avatar, nickname, content and ids plus an svga_name string, all nullable and unset by
 * default.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class ChatToBossData : BaseBean() {
    var avatar_url: String? = null
    var chat_id: String? = null
    var content: String? = null
    var id: String? = null
    var nickname: String? = null
    var svga_name: String? = null
}
