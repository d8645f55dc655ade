/*
 * Holds a room's type and id, both null until assigned.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 房间信息类
 **/
class GameRoomInfo : BaseBean() {
    var room_type: Int? = null
    var id: Int? = null
}
