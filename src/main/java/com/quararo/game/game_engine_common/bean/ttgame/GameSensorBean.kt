package com.quararo.game.game_engine_common.bean.ttgame

import com.daltavia.core.common.bean.BaseBean

/** An analytics event a web game asks the app to record. */
class GameSensorBean : BaseBean() {
    var event: String? = null
    var params: Map<String, Any?>? = null
}
