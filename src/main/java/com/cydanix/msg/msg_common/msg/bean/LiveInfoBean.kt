/*
 * Pairs a nullable RoomInfo with a nullable integer id.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class LiveInfoBean : BaseBean() {
    var room: RoomInfo? = null
    var id: Int? = null
}
