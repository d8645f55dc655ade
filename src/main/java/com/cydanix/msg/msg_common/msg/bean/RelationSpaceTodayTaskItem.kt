/*
 * Plain holder for one daily task entry; every field is nullable and starts null, so readers must
 * handle each value being absent.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class RelationSpaceTodayTaskItem : BaseBean() {
    var action: String? = null
    var active_value: Int? = null
    var completed: Boolean? = null
    var gift_id: Int? = null
    var intimacy_base: Int? = null
    var jump_url: String? = null
    var name: String? = null
    var need_count: Int? = null
    var progress: Int? = null
    var task_id: Int? = null
    var ticket_amount: Int? = null
}
