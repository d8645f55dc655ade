/*
 * Holds a count and a PublicRoomListData list; list must be passed explicitly.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

data class PublicLiveRoomListBean(
    var count: Int? = 0,
    var list: ArrayList<PublicRoomListData>?
) : BaseBean()
