/*
 * Wraps one lobby room returned by an action, null until set.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

class GameHallActionResponse : BaseBean() {
    var room: GameHallItemBean? = null

}
