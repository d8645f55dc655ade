/*
 * Holds an apply id and an apply type, both defaulting to 0.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class ShituApplyBean : BaseBean() {
    var apply_id: Int = 0

    var apply_type: Int = 0
}
