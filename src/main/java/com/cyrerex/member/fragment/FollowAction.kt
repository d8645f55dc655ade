/*
 * Follow callback that passes "1" to applyFollow with the member's id, then tracks a personal_page
 * follow event.
 */
package com.cyrerex.member.fragment

import com.cydanix.core.common.data.member.Member
import member.avatarcheck.EventTracker

/**
 * 发起关注请求并上报关注埋点。
 */
internal class FollowAction(
    private val fragment: JhMemberInfoFragment,
    private val member: Member?
) : () -> Unit {
    override fun invoke() {
        // A null view model skips the request, but the event is still tracked.
        fragment.mInfoViewModel?.applyFollow(member?.id, "1")
        EventTracker.trackCustomEvent(
            "personal_page",
            "follow",
            member?.id
        )
    }
}
