/*
 * Carries what a game-hall entry view shows: a drawable background, a lobby item, a session id and
 * a visibility flag.
 */
package com.daltavia.business.moment.gamemall.bean

import androidx.annotation.DrawableRes
import com.daltavia.core.common.bean.BaseBean

class GameEnterViewData : BaseBean() {
    @DrawableRes
    var bg_res: Int? = null
    var item: GameHallItemBean? = null
    var session_id: String? = null
    var is_show = false
    var game_try: Int? = 0
}
