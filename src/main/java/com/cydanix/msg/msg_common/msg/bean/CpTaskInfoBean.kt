/*
 * Clock-in data that may be null, plus a member miss count that defaults to 0.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class CpTaskInfoBean : BaseBean() {
    var clock_in_data: ClockInDataBean? = null
    var member_miss_times: Long = 0
}
