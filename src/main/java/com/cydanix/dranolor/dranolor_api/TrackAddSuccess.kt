/*
 * Set as the playmate dialog's callback; records an add_success popup click and ignores its
 * Boolean argument.
 */
package com.cydanix.dranolor.dranolor_api

import app.liveroom.LiveRoomTracker

object TrackAddSuccess : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        LiveRoomTracker.trackPopupClick(
            "invite_wanban_nv_popup",
            "invite_wanban_nv_popup",
            "add_success"
        )
    }
}
