package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

/** One cash-out request: status 1 awaits the user's WeChat confirmation (wx_query), 3 paid, 5 failed. */
class GameWithDrawRecordBean : BaseBean() {
    var wx_nick_name: String? = null
    var showApplyDate: String? = null
    var showReceiveDate: String? = null
    var showAmount: String? = null
    var status: Int = 0
    var wx_query: String? = null
    var cash_err_msg: String? = null
}
