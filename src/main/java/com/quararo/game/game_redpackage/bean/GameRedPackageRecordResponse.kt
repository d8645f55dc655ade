package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

/** Reply of the garden red packet API ([game.redpackage.api.GameRedPackageApi]). */
class GameRedPackageRecordResponse : BaseBean() {
    var record_list: List<GameRedPackageRecordBean>? = null
}
