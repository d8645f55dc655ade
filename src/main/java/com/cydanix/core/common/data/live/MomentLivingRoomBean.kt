package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** A friend (or family/league room) on the friends-living list, with the room they are in. */
class MomentLivingRoomBean : BaseBean() {
    var online: Boolean = false
    var room: Room? = null
    var enter_bonus: EnterBonus? = null

    class Room : BaseBean() {
        var id: Int? = null
        var mode: Int? = null
        var room_type: Int? = null
        var title_theme: String? = null
        var lock_state: Boolean = false
        var ext: Ext? = null
    }

    class Ext : BaseBean() {
        var game_card: GameCard? = null
    }

    class GameCard : BaseBean() {
        var tag_type_name: String? = null
    }

    class EnterBonus : BaseBean() {
        var amount: Long = 0L
    }
}
