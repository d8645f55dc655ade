package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The live room the member is in, as told to H5 pages. */
class WebRoomData : BaseBean() {
    var room_id: Int? = null
    var mode: Int? = null
}
