package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** A play-together match: the room the match joins (passed to the match dialog as "game_match_extras"). */
class GameMatchExtras : BaseBean() {
    var room_id: Int? = null
}
