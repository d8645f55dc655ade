/*
 * Reads the current room once and, by its type, passes the room id to the mining view model or
 * refreshes the fishing controller.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState

/** 按当前房间类型通知矿场或钓鱼玩法 */
internal class JhRoomCheckAction(
    private val fragment: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        val room: DranoLorRoom? = DranoLorState.currentRoom
        // A null room fails both checks, so nothing runs.
        if (room?.isJhMiningRoom() == true) {
            fragment.jhMiningGameViewModel.onRoomChecked(room.id)
        }
        if (room?.isJhFishingRoom() == true) {
            fragment.jhFishingRoomController.refresh()
        }
    }
}
