/*
 * Body naming a room_id, type, relation and list of uids, all nullable.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class InviteJoinRoomBody : BaseBean() {
    var room_id: Int? = null
    var type: Int? = null
    var relation: Int? = null
    var uids: List<String>? = null
}
