/*
 * Carries one unread count, which defaults to 0 when unset.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class UnreadCountBean : BaseBean() {
    var unread_count: Int = 0
}
