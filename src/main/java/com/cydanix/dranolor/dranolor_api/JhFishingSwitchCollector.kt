/*
 * Passes each fishing switch request to JhFishingRoomHelper, together with the child fragment
 * manager and the current room from DranoLorState. The helper's confirm callback switches the
 * fragment to a fishing room.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingSwitchRequestMsg
import app.fishing.room.JhFishingRoomHelper
import kotlinx.coroutines.flow.FlowCollector
import dranolor.state.DranoLorState

class JhFishingSwitchCollector(private val fragment: PublicLiveFragment) : FlowCollector<JhFishingSwitchRequestMsg?> {

    override suspend fun emit(value: JhFishingSwitchRequestMsg?) {
        handleJhFishingSwitchRequest(value)
    }

    private suspend fun handleJhFishingSwitchRequest(msg: JhFishingSwitchRequestMsg?) {
        // The room is read once, so the confirm callback uses the same room the helper was given.
        // It takes that room's mode, or 24 when the room is null.
        val currentRoom = DranoLorState.currentRoom
        JhFishingRoomHelper.handleSwitchRequest(
            fm = fragment.childFragmentManager,
            room = currentRoom,
            msg = msg,
            onConfirm = {
                fragment.switchToJhFishingRoom(currentRoom?.mode ?: 24)
            }
        )
    }
}
