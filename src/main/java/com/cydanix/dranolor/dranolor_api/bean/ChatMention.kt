/*
 * One mention in a chat message: its start and end positions, the mentioned member, and an is_all
 * flag.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class ChatMention : BaseBean() {
    var start: Int? = null
    var end: Int? = null
    var nickname: String? = null
    var member_id: Long? = null
    var id: String? = null
    var is_all: Boolean? = null
}
