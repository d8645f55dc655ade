package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

/** Reply of the garden red packet API ([game.redpackage.api.GameRedPackageApi]): the ways to get red packets. */
class GameGetRedPackageWayResponse : BaseBean() {
    var list: List<GameGetRedpackageWayBean>? = null
}
