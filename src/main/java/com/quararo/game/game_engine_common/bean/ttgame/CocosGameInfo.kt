package com.quararo.game.game_engine_common.bean.ttgame

import com.daltavia.core.common.bean.BaseBean

/** What the app tells a web game about itself on start (sent as JSON through toString). */
class CocosGameInfo : BaseBean() {
    var gameID: String? = null
    var downloading: Boolean = false
}
