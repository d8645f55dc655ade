/*
 * Wraps one optional GameRoomInfo in room, which stays null until assigned.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class FindGameRoomResult : BaseBean() {
    var room: GameRoomInfo? = null
}
