/*
 * Opens the live route with a LiveParamsBean whose room_id is the fragment's backRoomId read when
 * invoked; ExitDranoLorRoomCallback schedules it after leaving a room.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.LiveParamsBean
import router.Router

class ReturnToRoomRequest(
    private val fragment: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
            room_id = fragment.backRoomId
            n_type = 1
        }).navigate()
    }
}
