package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** Whether the user may try the trial game (game_id) from the room's play-ways panel. */
class TqEntryBean : BaseBean() {
    var game_id: Long? = null
    var can_trial_play: Boolean? = null
}
