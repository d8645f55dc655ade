/*
 * Invoked as a no-argument function, it records an invite click, then navigates to the
 * close-friend invite route.
 */
package com.daltavia.business.moment.ui.fragment

import router.Router
import keyboard.TrackingHelper

internal class CloseFriendInviteEntry : () -> Unit {
    private fun openInvite() {
        TrackingHelper.trackClick("friends_moment", "invite")
        Router.build("/moment/close_friend/invite").navigate()
    }

    override fun invoke() {
        openInvite()
    }
}
