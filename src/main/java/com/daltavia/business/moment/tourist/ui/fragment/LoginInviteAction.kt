/*
 * Does the same tracking and navigation as InviteNavigateAction, but only after a login check.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import tourist.login.TouristLoginHelper
import router.Router
import keyboard.TrackingHelper

/**
 * 邀请按钮点击行为
 *
 * 需要登录时先走登录流程，否则跳转邀请密友页
 */
object LoginInviteAction : () -> Unit {
    override fun invoke() {
        // A true result ends the action here, so neither the click is tracked nor the page opened.
        if (TouristLoginHelper.requestCaptchaLogin("登录后即可邀请密友")) {
            return
        }
        TrackingHelper.trackClick(
            "friends_moment",
            "invite"
        )
        Router.build("/moment/close_friend/invite").navigate()
    }
}
