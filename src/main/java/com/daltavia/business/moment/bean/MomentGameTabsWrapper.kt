package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The game entries of the rooms page (/live/v1/rooms/game_tabs). */
class MomentGameTabsWrapper : BaseBean() {
    var game_entry_list: List<MomentTopEnterBean>? = null
}
