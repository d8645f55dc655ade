/*
 * Describes one sub-task held in TaskInfoBean's list; ids and status default to 0, while the texts
 * and gift_info may be null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class TaskItemBean : BaseBean() {
    var desc: String? = null
    var event_id: Int = 0
    var gift_info: GiftInfo? = null
    var name: String? = null
    var object_id: Int = 0
    var task_id: Int = 0

    var task_status: Int = 0
}
