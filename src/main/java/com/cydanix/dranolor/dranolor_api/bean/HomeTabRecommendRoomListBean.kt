/*
 * Holds a list of public rooms and a has_more flag; these start as null and false until set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.PublicRoomListData
import com.daltavia.core.common.bean.BaseBean

import java.util.ArrayList

data class HomeTabRecommendRoomListBean(
    var room_list: ArrayList<PublicRoomListData>? = null,
    var has_more: Boolean = false
) : BaseBean()
