/*
 * Records a reject click for the invite_wanban_nv_popup popup, using that name for both
 * identifiers.
 */
package com.cydanix.dranolor.dranolor_api

import app.liveroom.LiveRoomTracker

object RejectInviteTrack : Function0<Unit> {
    override fun invoke() {
        LiveRoomTracker.trackPopupClick(
            "invite_wanban_nv_popup",
            "invite_wanban_nv_popup",
            "reject"
        )
    }
}
