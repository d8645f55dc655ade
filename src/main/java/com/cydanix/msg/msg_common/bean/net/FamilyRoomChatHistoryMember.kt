/*
 * Sender identity within a room chat history entry; both fields nullable.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

class FamilyRoomChatHistoryMember : BaseBean() {
    var member_id:Long?=null
    var nickname:String?=null
}
