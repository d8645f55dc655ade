/*
 * One mention entry with an id, member id, nickname and is_all flag, each nullable.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

class FamilyRoomChatMention : BaseBean() {
    var id: String? = null
    var is_all: Boolean? = null
    var member_id: Long? = null
    var nickname: String? = null
}
