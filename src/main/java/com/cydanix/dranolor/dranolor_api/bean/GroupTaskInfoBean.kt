/*
 * Wraps an optional GroupTask in group_task; it stays null until assigned.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GroupTaskInfoBean : BaseBean() {
    var group_task: GroupTask? = null
}
