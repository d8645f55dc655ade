package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** One exchange option: the red diamonds it takes and the balance (cents) or coins it gives. */
class ExchangeTypeBean : BaseBean() {
    var score: Long = 0L
    var balance: Long = 0L
    var coin: Long = 0L
    var desc: String? = null
    var first_time: Boolean = false
}
