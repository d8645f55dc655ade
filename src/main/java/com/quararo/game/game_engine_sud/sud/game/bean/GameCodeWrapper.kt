/*
 * Holds a game code and the expiry timestamp that goes with it.
 */
package com.quararo.game.game_engine_sud.sud.game.bean

import com.daltavia.core.common.bean.BaseBean

class GameCodeWrapper() : BaseBean() {
    var code: String?=null //游戏购买码

    var expire_date: Long? =null //过期时间戳
}
