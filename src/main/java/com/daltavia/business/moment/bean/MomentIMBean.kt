package com.daltavia.business.moment.bean

import com.daltavia.business.moment.gamemall.bean.GameHallItemBean
import com.daltavia.business.moment.gamemall.bean.GameRoomItemBean
import com.daltavia.core.common.bean.BaseBean

/** An IM message of the moment and game hall features: its type and the lobby or game room it concerns. */
class MomentIMBean : BaseBean() {
    var msgType: String? = null
    var lobby: GameHallItemBean? = null
    var lobby_game: GameRoomItemBean? = null
    var game_room: GameRoomItemBean? = null
    var virtual_game: GameRoomItemBean? = null
}
