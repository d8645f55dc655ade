/*
 * Carries what a room entry view shows: a background URL, a room, a session id and a visibility
 * flag.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

class GameRoomEnterViewData : BaseBean() {
    var bg_url :String? = null
    var item: GameRoomItemBean? = null
    var session_id: String? = null
    var is_show = false
    var game_try: Int? = 0
}
