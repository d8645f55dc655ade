/*
 * Wraps a single amount as a Long, which is 0 until set.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class ChatLiveEnterBonus : BaseBean() {
    var amount: Long = 0L // 金额
}
