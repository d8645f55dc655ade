package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** A page of recommended rooms ([room_list]); [has_more] tells whether another page follows. */
class RecomRoomWrapper : BaseBean() {
    var room_list: List<PublicRoomListData>? = null
    var has_more: Boolean = false
}
