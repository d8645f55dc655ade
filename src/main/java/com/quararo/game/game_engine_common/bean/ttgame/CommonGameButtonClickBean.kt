package com.quararo.game.game_engine_common.bean.ttgame

import com.daltavia.core.common.bean.BaseBean

/** A common button click reported by a web game (the action the app performs for it). */
class CommonGameButtonClickBean : BaseBean()
