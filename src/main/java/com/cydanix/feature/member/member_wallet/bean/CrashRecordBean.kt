package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** One withdrawal: money in fen, its status text and when it was made. */
class CrashRecordBean : BaseBean() {
    var money: Long? = null
    var status_str: String? = null
    /** Seconds since the epoch. */
    var created_at: Long? = null
    /** Set by the list for the first record of each day. */
    var date_title: String? = null
}

class CrashRecordBeanList : BaseBean() {
    var list: List<CrashRecordBean>? = null
}
