/*
 * Handles an exit-room result by clearing the leaving flag and reporting the outcome to the
 * optional callback, then may schedule a return to the previous room.
 */
package com.cydanix.dranolor.dranolor_api

import task.TaskRunner
import dranolor.state.DranoLorState

class ExitDranoLorRoomCallback(
    private val callback: ((Boolean, String) -> Unit)?,
    private val fragment: PublicLiveFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        handleExitResult(success)
    }

    fun handleExitResult(success: Boolean) {
        DranoLorState.setLeaving(false)
        callback?.invoke(success, "exitDranoLorRoom::callback::success:$success")
        // Go back to the previous room shortly after leaving this one.
        val backRoomId = fragment.backRoomId
        // A null or zero backRoomId means there is no room to return to.
        if (backRoomId != null && backRoomId != 0) {
            TaskRunner.runDelayed(50L, ReturnToRoomRequest(fragment))
        }
    }
}
