/*
 * Suspends for 50 ms in the calling coroutine, then passes the stored member to the fragment's
 * notifyMemberInfo.
 */
package com.cyrerex.member.fragment

import com.cydanix.core.common.data.member.Member
import kotlinx.coroutines.delay

class DelayedNotifyMemberInfo(
    private val fragment: JhNoClickMemberInfoFragment,
    private val member: Member,
) {
    suspend fun run() {
        delay(50L)
        fragment.notifyMemberInfo(member)
    }
}
