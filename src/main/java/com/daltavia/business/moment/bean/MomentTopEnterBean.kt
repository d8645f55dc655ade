package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** A game entry of the play-together tool bar: its icon and name, and the game type it opens. */
class MomentTopEnterBean : BaseBean() {
    var icon: String? = null
    var nickname: String? = null
    var game_ty: Int? = null

    fun copy(nickname: String? = this.nickname) = MomentTopEnterBean().also {
        it.icon = icon
        it.nickname = nickname
        it.game_ty = game_ty
    }
}
