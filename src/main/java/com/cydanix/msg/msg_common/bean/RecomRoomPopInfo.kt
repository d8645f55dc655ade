package com.cydanix.msg.msg_common.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** The top recommend popup: a room to join, or (with [unique_id]) an order to grab. */
class RecomRoomPopInfo : BaseBean() {
    var room_id: Int? = null
    var mode: Int? = null
    var alert_type: Int? = null
    var btn_txt: String? = null
    var member: Member? = null
    var unique_id: Int? = null
}
