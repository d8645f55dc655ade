/*
 * Carries a list of lobby rooms, its session id, and the lobby and seat the guide points to.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

class GameHallListResponse : BaseBean() {
    var guide_lobby_id: Long? = null
    var guide_seat_id: Int? = null
    var session_id: String? = null
    var lobby_rooms: List<GameHallItemBean>? = null

}
