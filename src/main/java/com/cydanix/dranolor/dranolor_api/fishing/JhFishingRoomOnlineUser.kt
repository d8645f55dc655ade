/*
 * Data bean for one online user in a fishing room. It pairs the room member with fishing progress:
 * room rank, finish counts, newbie state and whether the user holds a ticket.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep
import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

@Keep
data class JhFishingRoomOnlineUser(
    val member: JhFishingRoomOnlineMember? = null,
    var room_fishing_rank: Int? = null,
    val is_fishing_newbie: Boolean = false,
    val total_finish_count: Int = 0,
    val room_finish_count: Int? = null,
    val has_ticket: Boolean = false,
) : BaseBean() {
    /** 不参与序列化的成员信息 */
    @Transient
    var resolvedMember: DranoLorMember? = null
}
