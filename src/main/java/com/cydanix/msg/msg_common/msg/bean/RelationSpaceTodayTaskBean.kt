/*
 * Holds a daily ticket cap, the tickets granted today and a list of task items.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class RelationSpaceTodayTaskBean : BaseBean() {
    var ticket_daily_cap: Int? = null
    var ticket_granted_today: Int? = null
    var tasks: List<RelationSpaceTodayTaskItem>? = null
}
