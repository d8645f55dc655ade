/*
 * Opens the playmate dialog for a member through the router, sets TrackAddSuccess as its callback
 * and records an add click on the popup.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.DranoLorMember
import app.liveroom.LiveRoomTracker
import router.RouteBuilder
import router.Router
import playmate.PlaymateDialog

class OpenPlaymateDialog(
    private val member: DranoLorMember
) : Function0<Unit> {
    override fun invoke() {
        val builder = Router.build("/bind/playmate/dialog")
        // A safe cast: if navigation does not return a PlaymateDialog, no callback is set, but the
        // click is still tracked.
        val callback = RouteBuilder.withObject(builder, "target_member", member).navigate() as? PlaymateDialog
        callback?.setCallback(TrackAddSuccess)
        LiveRoomTracker.trackPopupClick(
            "invite_wanban_nv_popup",
            "invite_wanban_nv_popup",
            "add"
        )
    }
}
