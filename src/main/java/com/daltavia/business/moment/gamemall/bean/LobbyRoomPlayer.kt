package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

/** One seat holder of a game lobby: who it is and their state (2 = ready). */
class LobbyRoomPlayer : BaseBean() {
    var user_id: String? = null
    var status: Int? = null
}
