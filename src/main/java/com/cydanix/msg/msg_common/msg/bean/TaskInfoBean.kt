/*
 * Groups a task's reward, its list of sub-tasks and a status code defaulting to 0.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class TaskInfoBean : BaseBean() {
    var reward_info: RewardInfo? = null
    var sub_task_list: List<TaskItemBean>? = null

    var task_status: Int = 0
}
