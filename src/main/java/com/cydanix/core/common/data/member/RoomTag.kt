package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The tag of the room the member is in (Member.room_tag). */
class RoomTag : BaseBean()
