package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A game entry at the top of the play-together page. */
class TopEnterBean : BaseBean() {
    var icon: String? = null
    /** The game type the entry opens (-6 the family square; -100 entries are left out of the more-games list). */
    var game_ty: Int = 0
}
