package com.quararo.game.game_engine_common.bean.ttgame

import com.daltavia.core.common.bean.BaseBean

/** The page layout a web game switched to. */
class GamePageLayoutBean : BaseBean() {
    var type: String? = null
}
