/*
 * Carries the room list, plus the current member's own room and its id.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

class GameRoomListResponse : BaseBean() {
    var my_room: GameRoomItemBean? = null
    var my_room_id: Int? = null
    var room_list: List<GameRoomItemBean>? = null

}
