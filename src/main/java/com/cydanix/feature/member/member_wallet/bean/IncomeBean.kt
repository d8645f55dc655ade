package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** One income or exchange record; amount is in fen for cash, a count for diamonds and coins. */
class IncomeBean : BaseBean() {
    var amount: Long = 0
    var desc: String? = null
    var statusDesc: String? = null
    /** Seconds since the epoch. */
    var created_timestamp: Long? = null
    /** Set by the list for the first record of each day. */
    var date_title: String? = null
}

class IncomeBeanList : BaseBean() {
    var list: ArrayList<IncomeBean>? = null
}
