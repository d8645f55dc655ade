/*
 * Waits 50 milliseconds, then hands the given member to the fragment's notifyMemberInfo.
 */
package com.cyrerex.member.fragment

import com.cydanix.core.common.data.member.Member
import kotlinx.coroutines.delay

internal suspend fun delayedNotifyMemberInfoCoroutine(
    fragment: JhMemberInfoFragment,
    member: Member
) {
    delay(50)
    fragment.notifyMemberInfo(member)
}
