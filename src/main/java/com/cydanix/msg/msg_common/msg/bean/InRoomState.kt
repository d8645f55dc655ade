/*
 * Carries a single nullable room_id, null until set.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class InRoomState : BaseBean() {
    var room_id: Int? = null
}
