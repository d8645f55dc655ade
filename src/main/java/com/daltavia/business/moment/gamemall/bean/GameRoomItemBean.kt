/*
 * Describes one game room. Its seats are sorted and filtered each time they are read, and it works
 * out the time until opening and whether play is running.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean
import app.clock.Clock

class GameRoomItemBean : BaseBean() {

    var lobby_id: Long? = null
    var related_room_id: Long? = null
    var room_id: Int? = null
    var game_type: Int? = null
    var will_be_open_at: Long = 0
    var status: Int? = null
    var room_type = 0

    // Returned sorted by mic index
    var seats: List<GameSeatItem>? = null
        get() {
            // Each read sorts a fresh list, and a null mic_index sorts first.
            return field?.let {
                it.sortedWith(
                    MicIndexComparator<GameSeatItem>()
                )
            }
        }

    // Seats that are occupied by a user
    var online_players: List<GameSeatItem>? = null
        get() {
            // The backing field is ignored; the result comes from seats and is empty, never null.
            return seats?.filter {
                !it.user_id.isNullOrEmpty()
            } ?: emptyList()
        }

    fun getOpenAtSeconds(): Long = will_be_open_at - (Clock.now() / 1000)

    /**
     * Only status 2 counts; a null status gives false.
     */
    fun isGaming(): Boolean {
        status?.let {
            return it == 2
        } ?: return false
    }
}
