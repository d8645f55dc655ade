package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A page of the room tab list: its rooms, whether another page follows, and the tabs to show. */
class PublicLiveRoomListBean(
    var room_list: ArrayList<PublicRoomListData>? = null,
    var has_more: Boolean? = null,
    var room_tabs: List<RoomTabItem>? = null,
) : BaseBean()
