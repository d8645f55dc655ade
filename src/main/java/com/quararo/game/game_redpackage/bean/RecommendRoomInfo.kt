package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

/** The garden's recommended live room (`/v1/garden/rec_room`). */
class RecommendRoomInfo : BaseBean() {
    class Item : BaseBean() {
        /** The room id; 0 when none is recommended. */
        var id: Int = 0
    }
}
