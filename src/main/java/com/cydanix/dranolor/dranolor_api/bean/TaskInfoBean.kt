package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The room task in progress (heart response task); task_id is sent back when the task is answered. */
class TaskInfoBean : BaseBean() {
    var task_id: Int? = null
}
