/*
 * Reports the room and seat chosen by a random sit, with that room's details.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

class GameRoomRandomSitResponse : BaseBean() {
    var room_id: Int? = null
    var seat_id: Int? = null
    var room: GameRoomItemBean? = null

}
