/*
 * Event type, accept type and content strings, plus an integer show_type that defaults to 0.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class GroupInviteCard : BaseBean() {

    var event_type: String? = null
    var accept_type: String? = null
    var content: String? = null
    var show_type: Int = 0
}
