/*
 * Wraps one nullable TaskInfoBean under the task_info field.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class ClockInDataBean : BaseBean() {
    var task_info: TaskInfoBean? = null
}
