package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

/** One way to earn red packets: its text, reward (fen), where it leads, times left and whether it can still be done. */
class GameGetRedpackageWayBean : BaseBean() {
    var desc: String? = null
    var reward: Long = 0L
    var skip_target: String? = null
    var status: Boolean = false
    var limit_times: Int = 0
}
