/*
 * Does the same as FollowAction: calls applyFollow with "1", then tracks a personal_page follow
 * event, both using the member's id, which may be null.
 */
package com.cyrerex.member.fragment

import com.cydanix.core.common.data.member.Member
import member.avatarcheck.EventTracker

/**
 * 发起关注请求并上报关注埋点。
 */
internal class FollowTrackingAction(
    private val fragment: JhMemberInfoFragment,
    private val member: Member?
) : () -> Unit {
    override fun invoke() {
        fragment.mInfoViewModel?.applyFollow(member?.id, "1")
        EventTracker.trackCustomEvent("personal_page", "follow", member?.id)
    }
}
