/*
 * Sorts fishing-room users by finish count, highest first. In room mode it uses the room count,
 * with null read as 0; otherwise it uses the total count.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomOnlineUser

/**
 * 按钓鱼数降序：[inRoomMode] 为 true 时用房内钓鱼数，否则用全局钓鱼数。
 */
internal class FinishCountComparator(
    private val inRoomMode: Boolean
) : Comparator<JhFishingRoomOnlineUser> {
    override fun compare(
        a: JhFishingRoomOnlineUser,
        b: JhFishingRoomOnlineUser
    ): Int {
        val av = if (inRoomMode) a.room_finish_count ?: 0 else a.total_finish_count
        val bv = if (inRoomMode) b.room_finish_count ?: 0 else b.total_finish_count
        // The arguments are swapped (b before a) so that larger counts sort first.
        return compareValues(bv, av)
    }
}
