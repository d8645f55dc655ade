package com.quararo.game.game_engine_common.bean.ttgame

import com.daltavia.core.common.bean.BaseBean

/** A stage a web game reports ("PL_Launch", "playerJoin", "playerJoinError" ...) with the player it concerns. */
class GameStageBean : BaseBean() {
    var stage: String? = null
    var data: StageData? = null

    class StageData : BaseBean() {
        var id: String? = null
        var code: Int = 0
        var error: String? = null
        var data: AuthData? = null
    }

    /** Where a player who failed to join must verify: the verification scene and its source. */
    class AuthData : BaseBean() {
        var scene: String? = null
        var source: Int? = null
    }
}
