/*
 * Click action that records an invite click, then routes to the close friend invite page.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import router.Router
import keyboard.TrackingHelper

/**
 * 邀请按钮点击行为
 */
object InviteNavigateAction : () -> Unit {
    override fun invoke() {
        TrackingHelper.trackClick(
            "friends_moment",
            "invite"
        )
        Router.build("/moment/close_friend/invite").navigate()
    }
}
