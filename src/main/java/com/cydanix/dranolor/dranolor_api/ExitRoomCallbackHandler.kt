package com.cydanix.dranolor.dranolor_api

import dranolor.state.DranoLorState

class ExitRoomCallbackHandler(
    private val callback: ((Boolean, String) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        handleExitResult(success)
    }

    /**
     * This behaves like ExitDranoLorRoomCallback but never navigates back to a previous room.
     */
    fun handleExitResult(success: Boolean) {
        DranoLorState.setLeaving(false)
        callback?.invoke(success, "exitDranoLorRoom::callback::success:$success")
    }
}
