/*
 * Identifies a room by a nullable id and room_type, both starting null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class LivePushRoomInfo : BaseBean() {
    var id: Int? = null
    var room_type: Int? = null
}
