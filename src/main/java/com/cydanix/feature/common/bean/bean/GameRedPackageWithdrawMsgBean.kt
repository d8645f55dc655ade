package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** A "someone cashed out" line of the red packet page: who and how much (in fen). */
class GameRedPackageWithdrawMsgBean : BaseBean() {
    var avatar: String? = null
    var nickname: String? = null
    var money: Long = 0L
}
