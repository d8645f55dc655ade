package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/** One page of rooms (e.g. the fleets of a room). */
class DranoLorRoomListWrapper : BaseBean() {
    var items: List<DranoLorRoom>? = null
}
