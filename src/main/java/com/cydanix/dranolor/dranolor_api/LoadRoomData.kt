package com.cydanix.dranolor.dranolor_api

import dranolor.state.DranoLorState

class LoadRoomData(
    private val fragment: PublicLiveFragment
) : Function0<Unit> {
    /**
     * Loads DranoLorState's current room, not the room held by mDranoLorManager.
     */
    override fun invoke() {
        fragment.mViewModel?.loadRoomDetail(DranoLorState.getCurrentRoom())
    }
}
