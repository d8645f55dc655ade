/*
 * Wraps a read-only list of game entries, which is null by default.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

class GameHallServerBean : BaseBean() {
    val games: List<GameHallServerItemBean>? = null
}
