/*
 * Calling it as a function logs the invite click first and then opens the close-friend invite
 * route.
 */
package com.daltavia.business.moment.ui.fragment

import router.Router
import keyboard.TrackingHelper

internal class CloseFriendInviteRoute : () -> Unit {
    override fun invoke() {
        openInvite()
    }

    private fun openInvite() {
        TrackingHelper.trackClick("friends_moment", "invite")
        Router.build("/moment/close_friend/invite").navigate()
    }
}
