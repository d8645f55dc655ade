/*
 * Follow action for a member page: it asks the fragment's info view model to follow the member,
 * then records a follow event.
 */
package com.cyrerex.member.fragment

import com.cydanix.core.common.data.member.Member
import member.avatarcheck.EventTracker

class RelationFollowAction(
    private val fragment: JhNoClickMemberInfoFragment,
    private val member: Member?
) : () -> Unit {
    override fun invoke() {
        // If the view model is null, no follow is requested, but the event below is still tracked.
        fragment.mInfoViewModel?.applyFollow(member?.id, "1")
        EventTracker.trackCustomEvent("personal_page", "follow", member?.id)
    }
}
