package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

/** Reply of the garden red packet API ([game.redpackage.api.GameRedPackageApi]): one page of cash-outs. */
class GameWithDrawRecordListResponse : BaseBean() {
    var list: List<GameWithDrawRecordBean>? = null
}
