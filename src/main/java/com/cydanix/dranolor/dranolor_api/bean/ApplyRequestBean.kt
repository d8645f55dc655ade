/*
 * Request body for an apply call. type and room_id start at -1 and scene starts at null until the
 * caller sets them.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class ApplyRequestBean : BaseBean() {
    var target_id: String = ""
    var type: Int = -1
    var scene: String? = null
    var room_id = -1
}
