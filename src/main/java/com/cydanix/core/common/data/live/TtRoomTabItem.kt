package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** A room-list tab of the play-together page: the room mode it lists (-1 = recommended) and its title. */
data class TtRoomTabItem(
    var mode: Int,
    var name: String?,
    var sub_requires: Int = 0,
    var isRecommendFriend: Boolean = false
) : BaseBean()
