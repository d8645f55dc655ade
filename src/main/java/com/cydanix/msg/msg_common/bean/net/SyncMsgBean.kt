/*
 * One page of synced messages, with the last message id and an is_over flag that defaults to false
 * rather than null.
 */
package com.cydanix.msg.msg_common.bean.net

import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.daltavia.core.common.bean.BaseBean

class SyncMsgBean : BaseBean() {
    var last_msg_id: String? = null
    var is_over: Boolean? = false
    var msg_list: List<MsgBean?>? = null
}
