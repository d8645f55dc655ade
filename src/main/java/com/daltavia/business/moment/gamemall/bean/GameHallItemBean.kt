/*
 * Describes one lobby and its players, and works out the seconds until it opens and the current
 * member's seat index.
 */
package com.daltavia.business.moment.gamemall.bean

import app.session2.MemberSession
import com.daltavia.core.common.bean.BaseBean
import app.clock.Clock

class GameHallItemBean : BaseBean() {
    var lobby_id: String? = null
    val state = 0
    var will_be_open_at: Long = 0
    var related_room_id: Int? = null
    var players: List<LobbyRoomPlayer?>? = null

    fun getOpenAtSeconds(): Long = will_be_open_at - (Clock.now() / 1000)

    /**
     * indexOfFirst gives -1 when the member has no seat, and the result is null only when players
     * is null.
     */
    fun getMySeatNum(): Int? {
        return players?.indexOfFirst {
            it?.user_id == MemberSession.getUid()
        }
    }
}
