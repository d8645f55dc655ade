/*
 * Unbinds the friend through the view model, then logs the unfriend event, which is logged even
 * when the view model is null.
 */
package com.cyrerex.member.fragment

import member.avatarcheck.EventTracker

class UnfriendAction(private val fragment: JhMemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.mInfoViewModel?.unbindFriend(fragment.mMemberId)
        EventTracker.trackCustomEvent("personal_page", "unfriend", fragment.mMemberId)
    }
}
