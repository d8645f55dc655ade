package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

/** One line of the red packet income record: what it was for, its date and amount (negative when spent). */
class GameRedPackageRecordBean : BaseBean() {
    var desc: String? = null
    var showDate: String? = null
    var showAmount: String? = null
    var amount: Long = 0L
}
