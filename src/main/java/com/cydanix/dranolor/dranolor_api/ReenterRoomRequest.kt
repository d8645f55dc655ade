/*
 * Navigates to the live route with parameters carrying the fragment's backRoomId, read when
 * invoked rather than at construction.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.LiveParamsBean
import router.Router

class ReenterRoomRequest(
    private val fragment: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
            room_id = fragment.backRoomId
            n_type = 1
        }).navigate()
    }
}
