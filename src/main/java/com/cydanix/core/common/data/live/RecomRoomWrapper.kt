package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** A page of recommended rooms; [has_more] tells whether another page follows. */
class RecomRoomWrapper : BaseBean() {
    var has_more: Boolean = false
}
