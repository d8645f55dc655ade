package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

class RemoveCpLimitResult : BaseBean() {
    /** Seconds since the epoch from which the cp can be dissolved without a gift. */
    var can_cancel_without_gift_at: Long? = null
    var limit_time_desc: String? = null
}
