/*
 * Report of a member with a free-text reason and a numeric type, default 0.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

class Report : BaseBean() {
    var reported_member_id : String? = null
    var reason : String? = null
    var report_type : Int = 0
}
