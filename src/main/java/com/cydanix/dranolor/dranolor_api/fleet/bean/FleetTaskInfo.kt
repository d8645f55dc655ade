/*
 * Holds the task list of the user's current fleet, possibly null.
 */
package com.cydanix.dranolor.dranolor_api.fleet.bean

import com.daltavia.core.common.bean.BaseBean

/** 车队面板：当前车队的任务列表。 */
class FleetTaskInfo : BaseBean() {
    var items: List<FleetTaskItem>? = null
}
